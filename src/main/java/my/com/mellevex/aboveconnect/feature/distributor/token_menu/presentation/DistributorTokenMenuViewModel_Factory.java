/*
 * Builds DistributorTokenMenuViewModel for Dagger from two providers: the user use case and the
 * token event retrieval use case. get() resolves both and passes them to newInstance in the
 * constructor's order. A change to the view model constructor therefore needs matching changes to
 * the fields, create(), get() and newInstance.
 */
package my.com.mellevex.aboveconnect.feature.distributor.token_menu.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.distributor.token_menu.domain.use_case.DistributorTokenRetrieveEventUseCase;

public final class DistributorTokenMenuViewModel_Factory implements Factory<DistributorTokenMenuViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<DistributorTokenRetrieveEventUseCase> distributorRetrieveEventUseCaseProvider;

  public DistributorTokenMenuViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<DistributorTokenRetrieveEventUseCase> distributorRetrieveEventUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.distributorRetrieveEventUseCaseProvider = distributorRetrieveEventUseCaseProvider;
  }

  @Override
  public DistributorTokenMenuViewModel get() {
    // Returns a new view model on each call. The user use case is resolved before the event use
    // case, and each is fresh or shared according to its provider's scope.
    return newInstance(userUseCaseProvider.get(), distributorRetrieveEventUseCaseProvider.get());
  }

  public static DistributorTokenMenuViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<DistributorTokenRetrieveEventUseCase> distributorRetrieveEventUseCaseProvider) {
    return new DistributorTokenMenuViewModel_Factory(userUseCaseProvider, distributorRetrieveEventUseCaseProvider);
  }

  /**
   * The argument order matches the constructor call below, and get() relies on it.
   */
  public static DistributorTokenMenuViewModel newInstance(UserUseCase userUseCase,
      DistributorTokenRetrieveEventUseCase distributorRetrieveEventUseCase) {
    return new DistributorTokenMenuViewModel(userUseCase, distributorRetrieveEventUseCase);
  }
}
