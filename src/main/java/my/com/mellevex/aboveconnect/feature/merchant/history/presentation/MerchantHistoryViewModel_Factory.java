/*
 * Creates MerchantHistoryViewModel for Dagger from two providers, one for UserUseCase and one for
 * MerchantRetrieveSalesUseCase. create() stores both, and get() pulls one value from each and
 * hands them to newInstance(), which calls the constructor directly.
 */
package my.com.mellevex.aboveconnect.feature.merchant.history.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.merchant.history.domain.use_case.MerchantRetrieveSalesUseCase;

public final class MerchantHistoryViewModel_Factory implements Factory<MerchantHistoryViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<MerchantRetrieveSalesUseCase> merchantRetrieveSalesUseCaseProvider;

  /**
   * The providers are stored, not called, so no dependency is built until get() runs.
   */
  public MerchantHistoryViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<MerchantRetrieveSalesUseCase> merchantRetrieveSalesUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.merchantRetrieveSalesUseCaseProvider = merchantRetrieveSalesUseCaseProvider;
  }

  @Override
  public MerchantHistoryViewModel get() {
    // Argument order must match the constructor: the user use case first and the sales use case
    // second. Each get() yields a new view model.
    return newInstance(userUseCaseProvider.get(), merchantRetrieveSalesUseCaseProvider.get());
  }

  public static MerchantHistoryViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<MerchantRetrieveSalesUseCase> merchantRetrieveSalesUseCaseProvider) {
    return new MerchantHistoryViewModel_Factory(userUseCaseProvider, merchantRetrieveSalesUseCaseProvider);
  }

  public static MerchantHistoryViewModel newInstance(UserUseCase userUseCase,
      MerchantRetrieveSalesUseCase merchantRetrieveSalesUseCase) {
    return new MerchantHistoryViewModel(userUseCase, merchantRetrieveSalesUseCase);
  }
}
