/*
 * Builds DistributorSettingViewModel for Dagger from five providers: a user use case, standard and
 * email input validators, and the retrieve and update distributor info use cases. The constructor
 * only stores the providers, and nothing is resolved until get(), which pulls one value from each
 * and forwards them through newInstance. create and newInstance are static entry points: the first
 * wraps providers in a new factory, and the second serves callers that already hold the
 * dependencies.
 */
package my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateEmailInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.domain.use_case.RetrieveDistributorInfoFormUseCase;
import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.domain.use_case.UpdateDistributorInfoUseCase;

public final class DistributorSettingViewModel_Factory implements Factory<DistributorSettingViewModel> {
  /**
   * Each provider field is final and set once in the constructor. None is checked for null here,
   * so a null provider fails only when get() runs.
   */
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<ValidateEmailInput> validateEmailInputProvider;

  private final Provider<RetrieveDistributorInfoFormUseCase> retrieveDistributorInfoFormUseCaseProvider;

  private final Provider<UpdateDistributorInfoUseCase> updateDistributorInfoUseCaseProvider;

  public DistributorSettingViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<ValidateEmailInput> validateEmailInputProvider,
      Provider<RetrieveDistributorInfoFormUseCase> retrieveDistributorInfoFormUseCaseProvider,
      Provider<UpdateDistributorInfoUseCase> updateDistributorInfoUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.validateEmailInputProvider = validateEmailInputProvider;
    this.retrieveDistributorInfoFormUseCaseProvider = retrieveDistributorInfoFormUseCaseProvider;
    this.updateDistributorInfoUseCaseProvider = updateDistributorInfoUseCaseProvider;
  }

  @Override
  public DistributorSettingViewModel get() {
    // Java evaluates the arguments left to right, so the providers are resolved in field order,
    // user use case first. The values are passed by position and must line up with the view model
    // constructor's parameter order.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), validateEmailInputProvider.get(), retrieveDistributorInfoFormUseCaseProvider.get(), updateDistributorInfoUseCaseProvider.get());
  }

  public static DistributorSettingViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<ValidateEmailInput> validateEmailInputProvider,
      Provider<RetrieveDistributorInfoFormUseCase> retrieveDistributorInfoFormUseCaseProvider,
      Provider<UpdateDistributorInfoUseCase> updateDistributorInfoUseCaseProvider) {
    return new DistributorSettingViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, validateEmailInputProvider, retrieveDistributorInfoFormUseCaseProvider, updateDistributorInfoUseCaseProvider);
  }

  /**
   * Skips providers entirely, so each call makes a fresh view model holding exactly the five
   * objects passed in.
   */
  public static DistributorSettingViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput, ValidateEmailInput validateEmailInput,
      RetrieveDistributorInfoFormUseCase retrieveDistributorInfoFormUseCase,
      UpdateDistributorInfoUseCase updateDistributorInfoUseCase) {
    return new DistributorSettingViewModel(userUseCase, validateStandardInput, validateEmailInput, retrieveDistributorInfoFormUseCase, updateDistributorInfoUseCase);
  }
}
