/*
 * Dagger factory that yields an OrganiserAddMerchantRepository. get() fetches an
 * OrganiserAddMerchantApi from the stored provider and passes it to the static provide method.
 * That method calls OrganiserAddMerchantModule.INSTANCE and throws if the result is null. create()
 * and the constructor only store the provider, so resolution waits for get().
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.add_merchant.data.remote.OrganiserAddMerchantApi;
import my.com.mellevex.aboveconnect.feature.organiser.add_merchant.domain.repository.OrganiserAddMerchantRepository;

public final class OrganiserAddMerchantModule_ProvideOrganiserAddMerchantRepositoryFactory implements Factory<OrganiserAddMerchantRepository> {
  /**
   * The provider is asked again on each get(); any sharing of the API comes from the provider's
   * scope, not from this field.
   */
  private final Provider<OrganiserAddMerchantApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserAddMerchantModule_ProvideOrganiserAddMerchantRepositoryFactory(Provider<OrganiserAddMerchantApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganiserAddMerchantRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserAddMerchantRepository(apiProvider.get());
  }

  public static OrganiserAddMerchantModule_ProvideOrganiserAddMerchantRepositoryFactory create(Provider<OrganiserAddMerchantApi> apiProvider) {
    return new OrganiserAddMerchantModule_ProvideOrganiserAddMerchantRepositoryFactory(apiProvider);
  }

  /**
   * This is callable without a factory; a caller holding an API passes it straight in.
   */
  public static OrganiserAddMerchantRepository provideOrganiserAddMerchantRepository(OrganiserAddMerchantApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserAddMerchantModule.INSTANCE.provideOrganiserAddMerchantRepository(api));
  }
}
