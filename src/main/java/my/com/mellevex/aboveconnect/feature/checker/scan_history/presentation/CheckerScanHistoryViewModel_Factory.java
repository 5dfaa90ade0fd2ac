/*
 * Supplies CheckerScanHistoryViewModel to Dagger from two providers, one for UserUseCase and one
 * for CheckerRetrieveScanListUseCase. get() resolves both and passes them to newInstance, which
 * calls the view model constructor; create() just wraps the providers in a new factory.
 */
package my.com.mellevex.aboveconnect.feature.checker.scan_history.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.checker.scan_history.domain.use_case.CheckerRetrieveScanListUseCase;

public final class CheckerScanHistoryViewModel_Factory implements Factory<CheckerScanHistoryViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<CheckerRetrieveScanListUseCase> retrieveScanListUseCaseProvider;

  public CheckerScanHistoryViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<CheckerRetrieveScanListUseCase> retrieveScanListUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.retrieveScanListUseCaseProvider = retrieveScanListUseCaseProvider;
  }

  @Override
  public CheckerScanHistoryViewModel get() {
    // A fresh view model is built on every call, while the use cases it receives are whatever the
    // providers return, so sharing between view models follows the providers' bindings.
    return newInstance(userUseCaseProvider.get(), retrieveScanListUseCaseProvider.get());
  }

  public static CheckerScanHistoryViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<CheckerRetrieveScanListUseCase> retrieveScanListUseCaseProvider) {
    return new CheckerScanHistoryViewModel_Factory(userUseCaseProvider, retrieveScanListUseCaseProvider);
  }

  /**
   * The user use case comes first and the scan list use case second, matching the constructor
   * order.
   */
  public static CheckerScanHistoryViewModel newInstance(UserUseCase userUseCase,
      CheckerRetrieveScanListUseCase retrieveScanListUseCase) {
    return new CheckerScanHistoryViewModel(userUseCase, retrieveScanListUseCase);
  }
}
