/*
 * Builds MerchantSettingViewModel objects from five providers: the user use case, two input
 * validators, and the use cases that retrieve and update the merchant info form. create() or the
 * constructor stores the providers. Each get() resolves all five in a fixed order and passes the
 * results by position to newInstance(), which calls the view model constructor. The providers are
 * only read when get() runs, so building this object triggers no dependency lookups.
 */
package my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateEmailInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.domain.use_case.RetrieveMerchantInfoFormUseCase;
import my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.domain.use_case.UpdateMerchantInfoUseCase;

/**
 * The provider fields are final and set once in the constructor; none is null-checked here.
 */
public final class MerchantSettingViewModel_Factory implements Factory<MerchantSettingViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<ValidateEmailInput> validateEmailInputProvider;

  private final Provider<RetrieveMerchantInfoFormUseCase> retrieveMerchantInfoFormUseCaseProvider;

  private final Provider<UpdateMerchantInfoUseCase> updateMerchantInfoUseCaseProvider;

  public MerchantSettingViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<ValidateEmailInput> validateEmailInputProvider,
      Provider<RetrieveMerchantInfoFormUseCase> retrieveMerchantInfoFormUseCaseProvider,
      Provider<UpdateMerchantInfoUseCase> updateMerchantInfoUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.validateEmailInputProvider = validateEmailInputProvider;
    this.retrieveMerchantInfoFormUseCaseProvider = retrieveMerchantInfoFormUseCaseProvider;
    this.updateMerchantInfoUseCaseProvider = updateMerchantInfoUseCaseProvider;
  }

  @Override
  public MerchantSettingViewModel get() {
    // Resolves every provider on each call, so two calls give two view models. Each one shares a
    // use case instance with the other only if that provider returns the same object. The argument
    // order must match newInstance(): user use case, standard validator, email validator,
    // retrieve, update.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), validateEmailInputProvider.get(), retrieveMerchantInfoFormUseCaseProvider.get(), updateMerchantInfoUseCaseProvider.get());
  }

  public static MerchantSettingViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<ValidateEmailInput> validateEmailInputProvider,
      Provider<RetrieveMerchantInfoFormUseCase> retrieveMerchantInfoFormUseCaseProvider,
      Provider<UpdateMerchantInfoUseCase> updateMerchantInfoUseCaseProvider) {
    return new MerchantSettingViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, validateEmailInputProvider, retrieveMerchantInfoFormUseCaseProvider, updateMerchantInfoUseCaseProvider);
  }

  /**
   * Arguments are passed straight to the constructor in the same order. Adding or reordering a
   * constructor parameter means changing this signature, get(), create() and the fields together.
   */
  public static MerchantSettingViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput, ValidateEmailInput validateEmailInput,
      RetrieveMerchantInfoFormUseCase retrieveMerchantInfoFormUseCase,
      UpdateMerchantInfoUseCase updateMerchantInfoUseCase) {
    return new MerchantSettingViewModel(userUseCase, validateStandardInput, validateEmailInput, retrieveMerchantInfoFormUseCase, updateMerchantInfoUseCase);
  }
}
