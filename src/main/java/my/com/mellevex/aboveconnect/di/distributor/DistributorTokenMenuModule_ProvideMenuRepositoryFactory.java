/*
 * Turns a DistributorTokenMenuApi into a DistributorTokenMenuRepository. get() pulls the API from
 * the stored provider and passes it to the module, and a null repository is rejected. Each
 * instance is tied to its own provider, so create() builds a new factory every time.
 */
package my.com.mellevex.aboveconnect.di.distributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.token_menu.data.remote.DistributorTokenMenuApi;
import my.com.mellevex.aboveconnect.feature.distributor.token_menu.domain.repository.DistributorTokenMenuRepository;

public final class DistributorTokenMenuModule_ProvideMenuRepositoryFactory implements Factory<DistributorTokenMenuRepository> {
  /**
   * Set once in the constructor; it is the only state this factory holds and the sole source of
   * the API.
   */
  private final Provider<DistributorTokenMenuApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public DistributorTokenMenuModule_ProvideMenuRepositoryFactory(Provider<DistributorTokenMenuApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DistributorTokenMenuRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideMenuRepository(apiProvider.get());
  }

  /**
   * No holder here, because the factory depends on the provider argument and cannot be a single
   * shared object.
   */
  public static DistributorTokenMenuModule_ProvideMenuRepositoryFactory create(Provider<DistributorTokenMenuApi> apiProvider) {
    return new DistributorTokenMenuModule_ProvideMenuRepositoryFactory(apiProvider);
  }

  /**
   * Lets code that already holds an API build the repository directly; checkNotNullFromProvides
   * throws if the module gives null.
   */
  public static DistributorTokenMenuRepository provideMenuRepository(DistributorTokenMenuApi api) {
    return Preconditions.checkNotNullFromProvides(DistributorTokenMenuModule.INSTANCE.provideMenuRepository(api));
  }
}
