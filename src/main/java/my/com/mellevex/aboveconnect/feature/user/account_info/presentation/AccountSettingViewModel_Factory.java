/*
 * Supplies AccountSettingViewModel objects to the injection graph. The factory holds four
 * providers, one for each constructor dependency. get() pulls one value from each provider and
 * hands them to newInstance, which calls the view model constructor. create() is the static entry
 * point that wraps the providers into a factory.
 */
package my.com.mellevex.aboveconnect.feature.user.account_info.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.auth.register.domain.use_case.ValidatePasswordMatch;
import my.com.mellevex.aboveconnect.feature.user.account_info.domain.use_case.ResetAccountInfoUseCase;

public final class AccountSettingViewModel_Factory implements Factory<AccountSettingViewModel> {
  /**
   * Providers are queried only inside get(), not when the factory is built, so dependencies are
   * obtained each time a view model is requested.
   */
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<ValidatePasswordMatch> validatePasswordMatchProvider;

  private final Provider<ResetAccountInfoUseCase> resetAccountInfoUseCaseProvider;

  public AccountSettingViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<ValidatePasswordMatch> validatePasswordMatchProvider,
      Provider<ResetAccountInfoUseCase> resetAccountInfoUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.validatePasswordMatchProvider = validatePasswordMatchProvider;
    this.resetAccountInfoUseCaseProvider = resetAccountInfoUseCaseProvider;
  }

  @Override
  public AccountSettingViewModel get() {
    // Arguments follow the parameter order of newInstance. A new view model dependency needs a
    // field, a parameter in the factory constructor and in create, and an entry in this call.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), validatePasswordMatchProvider.get(), resetAccountInfoUseCaseProvider.get());
  }

  public static AccountSettingViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<ValidatePasswordMatch> validatePasswordMatchProvider,
      Provider<ResetAccountInfoUseCase> resetAccountInfoUseCaseProvider) {
    return new AccountSettingViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, validatePasswordMatchProvider, resetAccountInfoUseCaseProvider);
  }

  /**
   * Each call builds a fresh view model from the given instances, with no provider lookup
   * involved.
   */
  public static AccountSettingViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput, ValidatePasswordMatch validatePasswordMatch,
      ResetAccountInfoUseCase resetAccountInfoUseCase) {
    return new AccountSettingViewModel(userUseCase, validateStandardInput, validatePasswordMatch, resetAccountInfoUseCase);
  }
}
