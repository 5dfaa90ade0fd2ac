/*
 * Builds a CheckerScanHistoryRepository on demand. The constructor or create stores the API
 * provider, and each get() resolves that provider and passes the result to the static method,
 * which calls the CheckerScanHistoryModule object and rejects a null result.
 */
package my.com.mellevex.aboveconnect.di.checker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.checker.scan_history.data.remote.CheckerScanHistoryApi;
import my.com.mellevex.aboveconnect.feature.checker.scan_history.domain.repository.CheckerScanHistoryRepository;

public final class CheckerScanHistoryModule_ProvideCheckerScanHistoryRepositoryFactory implements Factory<CheckerScanHistoryRepository> {
  /**
   * This provider is read only inside get(), and its own scoping decides whether the same API
   * comes back each time.
   */
  private final Provider<CheckerScanHistoryApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public CheckerScanHistoryModule_ProvideCheckerScanHistoryRepositoryFactory(Provider<CheckerScanHistoryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CheckerScanHistoryRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideCheckerScanHistoryRepository(apiProvider.get());
  }

  /**
   * Returns a new factory on each call. The parameterless API factory instead hands out one shared
   * holder instance.
   */
  public static CheckerScanHistoryModule_ProvideCheckerScanHistoryRepositoryFactory create(Provider<CheckerScanHistoryApi> apiProvider) {
    return new CheckerScanHistoryModule_ProvideCheckerScanHistoryRepositoryFactory(apiProvider);
  }

  public static CheckerScanHistoryRepository provideCheckerScanHistoryRepository(CheckerScanHistoryApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(CheckerScanHistoryModule.INSTANCE.provideCheckerScanHistoryRepository(api));
  }
}
