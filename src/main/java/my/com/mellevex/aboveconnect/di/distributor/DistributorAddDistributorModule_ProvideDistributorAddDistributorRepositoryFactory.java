/*
 * Hands Dagger the add-distributor repository by keeping a provider of
 * DistributorAddDistributorApi. On each get() it resolves that provider and runs the module's
 * repository method on the result. The static provide method can also be called directly with an
 * API, and it turns a null from the module into a NullPointerException.
 */
package my.com.mellevex.aboveconnect.di.distributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.add_distributor.data.remote.DistributorAddDistributorApi;
import my.com.mellevex.aboveconnect.feature.distributor.add_distributor.domain.repository.DistributorAddDistributorRepository;

public final class DistributorAddDistributorModule_ProvideDistributorAddDistributorRepositoryFactory implements Factory<DistributorAddDistributorRepository> {
  private final Provider<DistributorAddDistributorApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public DistributorAddDistributorModule_ProvideDistributorAddDistributorRepositoryFactory(Provider<DistributorAddDistributorApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DistributorAddDistributorRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideDistributorAddDistributorRepository(apiProvider.get());
  }

  /**
   * Builds a new factory on every call; no instance is shared.
   */
  public static DistributorAddDistributorModule_ProvideDistributorAddDistributorRepositoryFactory create(Provider<DistributorAddDistributorApi> apiProvider) {
    return new DistributorAddDistributorModule_ProvideDistributorAddDistributorRepositoryFactory(apiProvider);
  }

  /**
   * Needs no factory instance; the module is reached through its object INSTANCE, so the result
   * depends only on the api argument.
   */
  public static DistributorAddDistributorRepository provideDistributorAddDistributorRepository(DistributorAddDistributorApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(DistributorAddDistributorModule.INSTANCE.provideDistributorAddDistributorRepository(api));
  }
}
