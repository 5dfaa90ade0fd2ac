/*
 * Resolves the approve-distributor repository for Dagger. The factory holds a provider of
 * DistributorApproveDistributorApi, and each get() pulls an API from it and passes it to the
 * module, whose repository method wraps it. The static provide method does the same for a caller
 * that already has an API, and throws NullPointerException if the module returns null.
 */
package my.com.mellevex.aboveconnect.di.distributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.remote.DistributorApproveDistributorApi;
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.domain.repository.DistributorApproveDistributorRepository;

public final class DistributorApproveDistributorModule_ProvideDistributorApproveDistributorRepositoryFactory implements Factory<DistributorApproveDistributorRepository> {
  /**
   * Whether get() receives the same API each time depends on this provider, not on the factory.
   */
  private final Provider<DistributorApproveDistributorApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public DistributorApproveDistributorModule_ProvideDistributorApproveDistributorRepositoryFactory(Provider<DistributorApproveDistributorApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DistributorApproveDistributorRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideDistributorApproveDistributorRepository(apiProvider.get());
  }

  public static DistributorApproveDistributorModule_ProvideDistributorApproveDistributorRepositoryFactory create(Provider<DistributorApproveDistributorApi> apiProvider) {
    // A new factory per call; two calls with one provider give two factories that behave alike.
    return new DistributorApproveDistributorModule_ProvideDistributorApproveDistributorRepositoryFactory(apiProvider);
  }

  public static DistributorApproveDistributorRepository provideDistributorApproveDistributorRepository(DistributorApproveDistributorApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(DistributorApproveDistributorModule.INSTANCE.provideDistributorApproveDistributorRepository(api));
  }
}
