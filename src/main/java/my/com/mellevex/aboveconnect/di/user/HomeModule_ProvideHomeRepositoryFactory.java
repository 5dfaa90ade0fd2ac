package my.com.mellevex.aboveconnect.di.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.home.data.remote.HomeApi;
import my.com.mellevex.aboveconnect.feature.user.home.domain.repository.HomeRepository;

public final class HomeModule_ProvideHomeRepositoryFactory implements Factory<HomeRepository> {
  private final Provider<HomeApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public HomeModule_ProvideHomeRepositoryFactory(Provider<HomeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HomeRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideHomeRepository(apiProvider.get());
  }

  public static HomeModule_ProvideHomeRepositoryFactory create(Provider<HomeApi> apiProvider) {
    return new HomeModule_ProvideHomeRepositoryFactory(apiProvider);
  }

  public static HomeRepository provideHomeRepository(HomeApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(HomeModule.INSTANCE.provideHomeRepository(api));
  }
}
