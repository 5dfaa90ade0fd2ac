/*
 * Builds OrganiserTransactionHistoryViewModel objects for Dagger from two stored Providers, one
 * for UserUseCase and one for OrganiserRetrieveTransactionHistoryUseCase. create stores both
 * Providers in a new factory. get resolves them and hands the results to newInstance, which calls
 * the view model constructor. Nothing is cached here, so each get call constructs a separate view
 * model.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transaction_history.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.domain.use_case.OrganiserRetrieveTransactionHistoryUseCase;

public final class OrganiserTransactionHistoryViewModel_Factory implements Factory<OrganiserTransactionHistoryViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<OrganiserRetrieveTransactionHistoryUseCase> organiserRetrieveTransactionHistoryUseCaseProvider;

  public OrganiserTransactionHistoryViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrieveTransactionHistoryUseCase> organiserRetrieveTransactionHistoryUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.organiserRetrieveTransactionHistoryUseCaseProvider = organiserRetrieveTransactionHistoryUseCaseProvider;
  }

  @Override
  public OrganiserTransactionHistoryViewModel get() {
    // Resolves the user use case first and the history use case second, in the same order as the
    // constructor parameters; both are fetched only when a view model is actually requested.
    return newInstance(userUseCaseProvider.get(), organiserRetrieveTransactionHistoryUseCaseProvider.get());
  }

  public static OrganiserTransactionHistoryViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrieveTransactionHistoryUseCase> organiserRetrieveTransactionHistoryUseCaseProvider) {
    return new OrganiserTransactionHistoryViewModel_Factory(userUseCaseProvider, organiserRetrieveTransactionHistoryUseCaseProvider);
  }

  /**
   * Argument order must match the view model constructor, with the user use case before the
   * history use case.
   */
  public static OrganiserTransactionHistoryViewModel newInstance(UserUseCase userUseCase,
      OrganiserRetrieveTransactionHistoryUseCase organiserRetrieveTransactionHistoryUseCase) {
    return new OrganiserTransactionHistoryViewModel(userUseCase, organiserRetrieveTransactionHistoryUseCase);
  }
}
