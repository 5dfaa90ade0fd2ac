/*
 * Builds MerchantQRCodeViewModel objects from providers of the user use case and
 * RetrieveMerchantInfoUseCase. create() stores both providers. Each get() resolves them and hands
 * them to newInstance(), which calls the constructor with the same argument order.
 */
package my.com.mellevex.aboveconnect.feature.merchant.qr_code.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.merchant.qr_code.domain.use_case.RetrieveMerchantInfoUseCase;

public final class MerchantQRCodeViewModel_Factory implements Factory<MerchantQRCodeViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<RetrieveMerchantInfoUseCase> retrieveMerchantInfoUseCaseProvider;

  public MerchantQRCodeViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<RetrieveMerchantInfoUseCase> retrieveMerchantInfoUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.retrieveMerchantInfoUseCaseProvider = retrieveMerchantInfoUseCaseProvider;
  }

  @Override
  public MerchantQRCodeViewModel get() {
    // Both providers are resolved on every call, in the order the constructor expects: user use
    // case first, then the merchant info use case.
    return newInstance(userUseCaseProvider.get(), retrieveMerchantInfoUseCaseProvider.get());
  }

  public static MerchantQRCodeViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<RetrieveMerchantInfoUseCase> retrieveMerchantInfoUseCaseProvider) {
    return new MerchantQRCodeViewModel_Factory(userUseCaseProvider, retrieveMerchantInfoUseCaseProvider);
  }

  public static MerchantQRCodeViewModel newInstance(UserUseCase userUseCase,
      RetrieveMerchantInfoUseCase retrieveMerchantInfoUseCase) {
    return new MerchantQRCodeViewModel(userUseCase, retrieveMerchantInfoUseCase);
  }
}
