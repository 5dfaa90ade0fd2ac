/*
 * Produces DistributorHistoryViewModel for Dagger from two providers, a user use case and the
 * transaction history use case. The constructor only stores them. get() resolves both, user use
 * case first, and passes them through newInstance, while create wraps the providers into a new
 * factory.
 */
package my.com.mellevex.aboveconnect.feature.distributor.history.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.distributor.history.domain.use_case.DistributorRetrieveTransactionHistoryUseCase;

public final class DistributorHistoryViewModel_Factory implements Factory<DistributorHistoryViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<DistributorRetrieveTransactionHistoryUseCase> distributorRetrieveTransactionHistoryUseCaseProvider;

  public DistributorHistoryViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<DistributorRetrieveTransactionHistoryUseCase> distributorRetrieveTransactionHistoryUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.distributorRetrieveTransactionHistoryUseCaseProvider = distributorRetrieveTransactionHistoryUseCaseProvider;
  }

  @Override
  public DistributorHistoryViewModel get() {
    // Each call resolves both providers anew and yields a separate view model. The arguments go by
    // position, matching the constructor's user-then-history order.
    return newInstance(userUseCaseProvider.get(), distributorRetrieveTransactionHistoryUseCaseProvider.get());
  }

  public static DistributorHistoryViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<DistributorRetrieveTransactionHistoryUseCase> distributorRetrieveTransactionHistoryUseCaseProvider) {
    return new DistributorHistoryViewModel_Factory(userUseCaseProvider, distributorRetrieveTransactionHistoryUseCaseProvider);
  }

  /**
   * Static route for callers that already hold both dependencies, with no provider lookups.
   */
  public static DistributorHistoryViewModel newInstance(UserUseCase userUseCase,
      DistributorRetrieveTransactionHistoryUseCase distributorRetrieveTransactionHistoryUseCase) {
    return new DistributorHistoryViewModel(userUseCase, distributorRetrieveTransactionHistoryUseCase);
  }
}
