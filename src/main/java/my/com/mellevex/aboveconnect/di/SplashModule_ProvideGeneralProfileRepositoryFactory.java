/*
 * Supplies GeneralProfileRepository to the graph. get() fetches a GeneralProfileApi from the
 * stored provider and passes it to the static provideGeneralProfileRepository, which delegates to
 * the SplashModule singleton.
 */
package my.com.mellevex.aboveconnect.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.splash.data.remote.GeneralProfileApi;
import my.com.mellevex.aboveconnect.feature.splash.domain.repository.GeneralProfileRepository;

public final class SplashModule_ProvideGeneralProfileRepositoryFactory implements Factory<GeneralProfileRepository> {
  private final Provider<GeneralProfileApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public SplashModule_ProvideGeneralProfileRepositoryFactory(Provider<GeneralProfileApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GeneralProfileRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideGeneralProfileRepository(apiProvider.get());
  }

  /**
   * Each create() call returns a new factory, unlike the dependency-free factories that share one
   * instance, because this one holds its own provider.
   */
  public static SplashModule_ProvideGeneralProfileRepositoryFactory create(Provider<GeneralProfileApi> apiProvider) {
    return new SplashModule_ProvideGeneralProfileRepositoryFactory(apiProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so no null repository reaches a
   * consumer.
   */
  public static GeneralProfileRepository provideGeneralProfileRepository(GeneralProfileApi api) {
    return Preconditions.checkNotNullFromProvides(SplashModule.INSTANCE.provideGeneralProfileRepository(api));
  }
}
