/*
 * Builds CheckerTicketCheckerViewModel instances for Dagger from three providers: a user use case,
 * a scanning-info retrieval use case and a scan use case. Callers get a factory through create.
 * Each get call takes one value from every provider in constructor order and passes them to
 * newInstance, which calls the view model constructor directly.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_checker.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.domain.use_case.CheckerRetrieveScanningInfoUseCase;
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.domain.use_case.CheckerScanUseCase;

public final class CheckerTicketCheckerViewModel_Factory implements Factory<CheckerTicketCheckerViewModel> {
  /**
   * The three provider fields are set once in the constructor and read again on every get, so the
   * factory never holds a view model itself.
   */
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<CheckerRetrieveScanningInfoUseCase> retrieveScanningInfoUseCaseProvider;

  private final Provider<CheckerScanUseCase> scanUseCaseProvider;

  public CheckerTicketCheckerViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<CheckerRetrieveScanningInfoUseCase> retrieveScanningInfoUseCaseProvider,
      Provider<CheckerScanUseCase> scanUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.retrieveScanningInfoUseCaseProvider = retrieveScanningInfoUseCaseProvider;
    this.scanUseCaseProvider = scanUseCaseProvider;
  }

  @Override
  public CheckerTicketCheckerViewModel get() {
    // Every call asks all three providers again, so whether instances are shared depends on how
    // those providers are scoped, not on this factory.
    return newInstance(userUseCaseProvider.get(), retrieveScanningInfoUseCaseProvider.get(), scanUseCaseProvider.get());
  }

  public static CheckerTicketCheckerViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<CheckerRetrieveScanningInfoUseCase> retrieveScanningInfoUseCaseProvider,
      Provider<CheckerScanUseCase> scanUseCaseProvider) {
    return new CheckerTicketCheckerViewModel_Factory(userUseCaseProvider, retrieveScanningInfoUseCaseProvider, scanUseCaseProvider);
  }

  public static CheckerTicketCheckerViewModel newInstance(UserUseCase userUseCase,
      CheckerRetrieveScanningInfoUseCase retrieveScanningInfoUseCase,
      CheckerScanUseCase scanUseCase) {
    return new CheckerTicketCheckerViewModel(userUseCase, retrieveScanningInfoUseCase, scanUseCase);
  }
}
