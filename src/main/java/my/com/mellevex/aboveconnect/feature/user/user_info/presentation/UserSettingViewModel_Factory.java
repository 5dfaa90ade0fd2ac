/*
 * Builds UserSettingViewModel instances for Dagger from four providers: user use case,
 * standard-input validator, form retrieval and info update. The create method wraps the providers
 * in a factory. Each get call then pulls a value from every provider and hands them to
 * newInstance, which runs the constructor. The factory keeps only the providers, so how each
 * provider scopes its value decides what get receives.
 */
package my.com.mellevex.aboveconnect.feature.user.user_info.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.user.user_info.domain.use_case.RetrieveUserInfoFormUseCase;
import my.com.mellevex.aboveconnect.feature.user.user_info.domain.use_case.UpdateUserInfoUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserSettingViewModel_Factory implements Factory<UserSettingViewModel> {
  // Providers are kept, not resolved, here, so no dependency is fetched until get runs; building
  // the factory itself creates no use cases.
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<RetrieveUserInfoFormUseCase> retrieveUserInfoFormUseCaseProvider;

  private final Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider;

  public UserSettingViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<RetrieveUserInfoFormUseCase> retrieveUserInfoFormUseCaseProvider,
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.retrieveUserInfoFormUseCaseProvider = retrieveUserInfoFormUseCaseProvider;
    this.updateUserInfoUseCaseProvider = updateUserInfoUseCaseProvider;
  }

  @Override
  public UserSettingViewModel get() {
    // Values are fetched in constructor order: user use case, validator, form retrieval, then
    // update. If any provider throws, the constructor never runs and no view model is made.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), retrieveUserInfoFormUseCaseProvider.get(), updateUserInfoUseCaseProvider.get());
  }

  public static UserSettingViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<RetrieveUserInfoFormUseCase> retrieveUserInfoFormUseCaseProvider,
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider) {
    return new UserSettingViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, retrieveUserInfoFormUseCaseProvider, updateUserInfoUseCaseProvider);
  }

  // Builds the view model from dependencies a caller already holds, bypassing the providers. The
  // arguments go straight to the constructor with no null checks here.
  public static UserSettingViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput,
      RetrieveUserInfoFormUseCase retrieveUserInfoFormUseCase,
      UpdateUserInfoUseCase updateUserInfoUseCase) {
    return new UserSettingViewModel(userUseCase, validateStandardInput, retrieveUserInfoFormUseCase, updateUserInfoUseCase);
  }
}
