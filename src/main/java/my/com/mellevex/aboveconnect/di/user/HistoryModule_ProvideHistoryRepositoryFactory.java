package my.com.mellevex.aboveconnect.di.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.history.data.remote.HistoryApi;
import my.com.mellevex.aboveconnect.feature.user.history.domain.repository.HistoryRepository;

public final class HistoryModule_ProvideHistoryRepositoryFactory implements Factory<HistoryRepository> {
  private final Provider<HistoryApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public HistoryModule_ProvideHistoryRepositoryFactory(Provider<HistoryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HistoryRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideHistoryRepository(apiProvider.get());
  }

  public static HistoryModule_ProvideHistoryRepositoryFactory create(Provider<HistoryApi> apiProvider) {
    return new HistoryModule_ProvideHistoryRepositoryFactory(apiProvider);
  }

  public static HistoryRepository provideHistoryRepository(HistoryApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(HistoryModule.INSTANCE.provideHistoryRepository(api));
  }
}
