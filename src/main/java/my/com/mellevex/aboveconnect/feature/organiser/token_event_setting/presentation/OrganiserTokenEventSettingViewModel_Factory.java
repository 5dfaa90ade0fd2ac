/*
 * Creates OrganiserTokenEventSettingViewModel for Dagger from five providers: a user use case, two
 * input validators, and the use cases that retrieve and update the token event info form. The
 * constructor stores the providers. get() resolves each provider and forwards the results to
 * newInstance in constructor order. create is the static way to build the factory, and newInstance
 * builds the view model from dependencies that are already resolved.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateListInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.domain.use_case.RetrieveTokenEventInfoFormUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.domain.use_case.UpdateTokenEventInfoUseCase;

public final class OrganiserTokenEventSettingViewModel_Factory implements Factory<OrganiserTokenEventSettingViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<ValidateListInput> validateListInputProvider;

  private final Provider<RetrieveTokenEventInfoFormUseCase> retrieveEventInfoFormUseCaseProvider;

  private final Provider<UpdateTokenEventInfoUseCase> updateEventInfoUseCaseProvider;

  /**
   * Arguments are passed by position. If the view model's constructor changes, this parameter
   * order, create, get and newInstance must all be changed to match.
   */
  public OrganiserTokenEventSettingViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<ValidateListInput> validateListInputProvider,
      Provider<RetrieveTokenEventInfoFormUseCase> retrieveEventInfoFormUseCaseProvider,
      Provider<UpdateTokenEventInfoUseCase> updateEventInfoUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.validateListInputProvider = validateListInputProvider;
    this.retrieveEventInfoFormUseCaseProvider = retrieveEventInfoFormUseCaseProvider;
    this.updateEventInfoUseCaseProvider = updateEventInfoUseCaseProvider;
  }

  @Override
  public OrganiserTokenEventSettingViewModel get() {
    // Providers are resolved left to right, once each per get() call. Each view model receives
    // whatever each binding returns at that moment, whether that is a fresh or a shared instance.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), validateListInputProvider.get(), retrieveEventInfoFormUseCaseProvider.get(), updateEventInfoUseCaseProvider.get());
  }

  public static OrganiserTokenEventSettingViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<ValidateListInput> validateListInputProvider,
      Provider<RetrieveTokenEventInfoFormUseCase> retrieveEventInfoFormUseCaseProvider,
      Provider<UpdateTokenEventInfoUseCase> updateEventInfoUseCaseProvider) {
    return new OrganiserTokenEventSettingViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, validateListInputProvider, retrieveEventInfoFormUseCaseProvider, updateEventInfoUseCaseProvider);
  }

  /**
   * Takes resolved dependencies and only calls the constructor, so it can be used without any
   * providers.
   */
  public static OrganiserTokenEventSettingViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput, ValidateListInput validateListInput,
      RetrieveTokenEventInfoFormUseCase retrieveEventInfoFormUseCase,
      UpdateTokenEventInfoUseCase updateEventInfoUseCase) {
    return new OrganiserTokenEventSettingViewModel(userUseCase, validateStandardInput, validateListInput, retrieveEventInfoFormUseCase, updateEventInfoUseCase);
  }
}
