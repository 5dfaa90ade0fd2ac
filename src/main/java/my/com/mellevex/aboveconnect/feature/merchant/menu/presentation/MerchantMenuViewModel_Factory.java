/*
 * Creates MerchantMenuViewModel for Dagger from providers of UserUseCase and
 * MerchantRetrieveEventUseCase. create() stores both providers, and get() takes one value from
 * each and passes them to newInstance(). newInstance() calls the constructor directly, so callers
 * that already hold the dependencies can skip the providers.
 */
package my.com.mellevex.aboveconnect.feature.merchant.menu.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.merchant.menu.domain.use_case.MerchantRetrieveEventUseCase;

public final class MerchantMenuViewModel_Factory implements Factory<MerchantMenuViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<MerchantRetrieveEventUseCase> merchantRetrieveEventUseCaseProvider;

  /**
   * Storing the providers without calling them delays building the dependencies until get() runs.
   */
  public MerchantMenuViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<MerchantRetrieveEventUseCase> merchantRetrieveEventUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.merchantRetrieveEventUseCaseProvider = merchantRetrieveEventUseCaseProvider;
  }

  @Override
  public MerchantMenuViewModel get() {
    // The user use case goes first and the event use case second, matching the constructor's
    // order.
    return newInstance(userUseCaseProvider.get(), merchantRetrieveEventUseCaseProvider.get());
  }

  public static MerchantMenuViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<MerchantRetrieveEventUseCase> merchantRetrieveEventUseCaseProvider) {
    return new MerchantMenuViewModel_Factory(userUseCaseProvider, merchantRetrieveEventUseCaseProvider);
  }

  public static MerchantMenuViewModel newInstance(UserUseCase userUseCase,
      MerchantRetrieveEventUseCase merchantRetrieveEventUseCase) {
    return new MerchantMenuViewModel(userUseCase, merchantRetrieveEventUseCase);
  }
}
