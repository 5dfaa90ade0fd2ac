/*
 * Produces the sub-distributor repository for Dagger. A provider of DistributorSubDistributorApi
 * is stored at construction. Each get() resolves it and runs the module's repository method
 * through the static provide method, which turns a null result into NullPointerException. create()
 * builds a new factory around the given provider.
 */
package my.com.mellevex.aboveconnect.di.distributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.data.remote.DistributorSubDistributorApi;
import my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.domain.repository.DistributorSubDistributorRepository;

public final class DistributorSubDistributorModule_ProvideDistributorSubDistributorRepositoryFactory implements Factory<DistributorSubDistributorRepository> {
  private final Provider<DistributorSubDistributorApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public DistributorSubDistributorModule_ProvideDistributorSubDistributorRepositoryFactory(Provider<DistributorSubDistributorApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * If the provider throws while resolving the API, the exception reaches the caller and the
   * module is not called.
   */
  @Override
  public DistributorSubDistributorRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideDistributorSubDistributorRepository(apiProvider.get());
  }

  public static DistributorSubDistributorModule_ProvideDistributorSubDistributorRepositoryFactory create(Provider<DistributorSubDistributorApi> apiProvider) {
    return new DistributorSubDistributorModule_ProvideDistributorSubDistributorRepositoryFactory(apiProvider);
  }

  /**
   * Works without a factory instance; the module object is used directly, so only the api argument
   * affects the result.
   */
  public static DistributorSubDistributorRepository provideDistributorSubDistributorRepository(DistributorSubDistributorApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(DistributorSubDistributorModule.INSTANCE.provideDistributorSubDistributorRepository(api));
  }
}
