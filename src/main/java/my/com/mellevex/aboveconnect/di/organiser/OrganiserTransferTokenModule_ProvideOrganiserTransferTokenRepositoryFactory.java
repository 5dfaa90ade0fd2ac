/*
 * Exposes the transfer-token repository binding as a Dagger Factory. A component obtains it with
 * create(apiProvider). Then get() asks the provider for an API and passes it to the static
 * provideOrganiserTransferTokenRepository, which delegates to
 * OrganiserTransferTokenModule.INSTANCE and rejects a null. Calling the static method directly
 * skips the provider altogether.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.remote.OrganiserTransferTokenApi;
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.domain.repository.OrganiserTransferTokenRepository;

public final class OrganiserTransferTokenModule_ProvideOrganiserTransferTokenRepositoryFactory implements Factory<OrganiserTransferTokenRepository> {
  private final Provider<OrganiserTransferTokenApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserTransferTokenModule_ProvideOrganiserTransferTokenRepositoryFactory(Provider<OrganiserTransferTokenApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Any exception from apiProvider.get() propagates unchanged, before the module is called.
   */
  @Override
  public OrganiserTransferTokenRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserTransferTokenRepository(apiProvider.get());
  }

  public static OrganiserTransferTokenModule_ProvideOrganiserTransferTokenRepositoryFactory create(Provider<OrganiserTransferTokenApi> apiProvider) {
    return new OrganiserTransferTokenModule_ProvideOrganiserTransferTokenRepositoryFactory(apiProvider);
  }

  /**
   * Because the module is a Kotlin object, its method is reached through INSTANCE rather than
   * through a module field.
   */
  public static OrganiserTransferTokenRepository provideOrganiserTransferTokenRepository(OrganiserTransferTokenApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserTransferTokenModule.INSTANCE.provideOrganiserTransferTokenRepository(api));
  }
}
