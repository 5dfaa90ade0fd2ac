/*
 * Supplies CheckerRetrieveScanListUseCase to Dagger from a single CheckerScanHistoryRepository
 * provider. get() resolves the repository and passes it to newInstance, which calls the use case
 * constructor, and create() builds a factory around the given provider.
 */
package my.com.mellevex.aboveconnect.feature.checker.scan_history.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.checker.scan_history.domain.repository.CheckerScanHistoryRepository;

public final class CheckerRetrieveScanListUseCase_Factory implements Factory<CheckerRetrieveScanListUseCase> {
  private final Provider<CheckerScanHistoryRepository> repositoryProvider;

  public CheckerRetrieveScanListUseCase_Factory(
      Provider<CheckerScanHistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckerRetrieveScanListUseCase get() {
    // Nothing is cached, so each call yields a new use case even when the repository provider
    // hands back the same repository every time.
    return newInstance(repositoryProvider.get());
  }

  public static CheckerRetrieveScanListUseCase_Factory create(
      Provider<CheckerScanHistoryRepository> repositoryProvider) {
    return new CheckerRetrieveScanListUseCase_Factory(repositoryProvider);
  }

  public static CheckerRetrieveScanListUseCase newInstance(
      CheckerScanHistoryRepository repository) {
    return new CheckerRetrieveScanListUseCase(repository);
  }
}
