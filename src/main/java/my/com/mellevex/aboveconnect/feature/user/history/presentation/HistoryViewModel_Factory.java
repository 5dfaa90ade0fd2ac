/*
 * Produces HistoryViewModel objects from two providers, one for UserUseCase and one for
 * RetrieveAllTransactionUseCase. create() keeps both providers without resolving them. get()
 * resolves each one and passes them to newInstance, which calls the constructor, so a new view
 * model comes from every get() call. newInstance also works with ready-made arguments and no
 * providers.
 */
package my.com.mellevex.aboveconnect.feature.user.history.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.user.history.domain.use_case.RetrieveAllTransactionUseCase;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<RetrieveAllTransactionUseCase> retrieveAllTransactionUseCaseProvider;

  public HistoryViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<RetrieveAllTransactionUseCase> retrieveAllTransactionUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.retrieveAllTransactionUseCaseProvider = retrieveAllTransactionUseCaseProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Arguments follow the constructor's order, user use case first, then the transaction use
    // case. Both providers are queried on every call.
    return newInstance(userUseCaseProvider.get(), retrieveAllTransactionUseCaseProvider.get());
  }

  public static HistoryViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<RetrieveAllTransactionUseCase> retrieveAllTransactionUseCaseProvider) {
    return new HistoryViewModel_Factory(userUseCaseProvider, retrieveAllTransactionUseCaseProvider);
  }

  public static HistoryViewModel newInstance(UserUseCase userUseCase,
      RetrieveAllTransactionUseCase retrieveAllTransactionUseCase) {
    return new HistoryViewModel(userUseCase, retrieveAllTransactionUseCase);
  }
}
