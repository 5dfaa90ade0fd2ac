/*
 * Creates OrganiserSettingViewModel instances for Dagger from five dependencies: the user use
 * case, the standard and email input validators, and the use cases that retrieve and update the
 * organiser info form. Each dependency arrives as a Provider kept in a final field. get resolves
 * all five and passes them to newInstance, which calls the constructor. create is the static way
 * to assemble the factory from the Providers.
 */
package my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateEmailInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.domain.use_case.RetrieveOrganiserInfoFormUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.domain.use_case.UpdateOrganiserInfoUseCase;

public final class OrganiserSettingViewModel_Factory implements Factory<OrganiserSettingViewModel> {
  /**
   * There is one Provider per constructor parameter, and the fields are kept in the order the
   * constructor takes them.
   */
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<ValidateEmailInput> validateEmailInputProvider;

  private final Provider<RetrieveOrganiserInfoFormUseCase> retrieveOrganiserInfoFormUseCaseProvider;

  private final Provider<UpdateOrganiserInfoUseCase> updateOrganiserInfoUseCaseProvider;

  /**
   * Only stores the Providers. None is resolved here, so building the factory creates no
   * dependency.
   */
  public OrganiserSettingViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<ValidateEmailInput> validateEmailInputProvider,
      Provider<RetrieveOrganiserInfoFormUseCase> retrieveOrganiserInfoFormUseCaseProvider,
      Provider<UpdateOrganiserInfoUseCase> updateOrganiserInfoUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.validateEmailInputProvider = validateEmailInputProvider;
    this.retrieveOrganiserInfoFormUseCaseProvider = retrieveOrganiserInfoFormUseCaseProvider;
    this.updateOrganiserInfoUseCaseProvider = updateOrganiserInfoUseCaseProvider;
  }

  @Override
  public OrganiserSettingViewModel get() {
    // All five Providers are asked on every call, so every get returns a new view model. The
    // arguments are passed in the order user use case, standard validator, email validator,
    // retrieve use case, update use case. Each parameter has a different type, so passing them in
    // the wrong order would not compile.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), validateEmailInputProvider.get(), retrieveOrganiserInfoFormUseCaseProvider.get(), updateOrganiserInfoUseCaseProvider.get());
  }

  /**
   * Static entry point that takes the same five Providers in the same order as the constructor and
   * returns a new factory.
   */
  public static OrganiserSettingViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<ValidateEmailInput> validateEmailInputProvider,
      Provider<RetrieveOrganiserInfoFormUseCase> retrieveOrganiserInfoFormUseCaseProvider,
      Provider<UpdateOrganiserInfoUseCase> updateOrganiserInfoUseCaseProvider) {
    return new OrganiserSettingViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, validateEmailInputProvider, retrieveOrganiserInfoFormUseCaseProvider, updateOrganiserInfoUseCaseProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, without using the
   * Providers.
   */
  public static OrganiserSettingViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput, ValidateEmailInput validateEmailInput,
      RetrieveOrganiserInfoFormUseCase retrieveOrganiserInfoFormUseCase,
      UpdateOrganiserInfoUseCase updateOrganiserInfoUseCase) {
    return new OrganiserSettingViewModel(userUseCase, validateStandardInput, validateEmailInput, retrieveOrganiserInfoFormUseCase, updateOrganiserInfoUseCase);
  }
}
