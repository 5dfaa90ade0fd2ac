/*
 * Adapts the module's transfer-token repository method to Dagger's Factory type. The API comes
 * from a stored Provider that is read afresh on each get(). The static method forwards it to the
 * module object and throws if the module returns null. Since nothing is cached, any
 * single-instance rule for the repository is enforced outside this class.
 */
package my.com.mellevex.aboveconnect.di.distributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.remote.DistributorTransferTokenApi;
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.domain.repository.DistributorTransferTokenRepository;

/**
 * Implements Factory, so Dagger can use it as a Provider of the repository wherever one is
 * injected.
 */
public final class DistributorTransferTokenModule_ProvideTransferTokenRepositoryFactory implements Factory<DistributorTransferTokenRepository> {
  private final Provider<DistributorTransferTokenApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public DistributorTransferTokenModule_ProvideTransferTokenRepositoryFactory(Provider<DistributorTransferTokenApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DistributorTransferTokenRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideTransferTokenRepository(apiProvider.get());
  }

  public static DistributorTransferTokenModule_ProvideTransferTokenRepositoryFactory create(Provider<DistributorTransferTokenApi> apiProvider) {
    return new DistributorTransferTokenModule_ProvideTransferTokenRepositoryFactory(apiProvider);
  }

  public static DistributorTransferTokenRepository provideTransferTokenRepository(DistributorTransferTokenApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(DistributorTransferTokenModule.INSTANCE.provideTransferTokenRepository(api));
  }
}
