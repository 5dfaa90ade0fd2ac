/*
 * Assembles OrganiserTicketEventSettingViewModel for Dagger from six dependencies: the user use
 * case, three input validators (standard, list and date) and the retrieve and update ticket event
 * info use cases. Each dependency arrives through its own provider, stored once at construction.
 * Every get() resolves all six providers and feeds the results, in a fixed order, to newInstance,
 * which calls the view model constructor. create() builds a factory from providers, while
 * newInstance takes ready-made objects directly.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateDateInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateListInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.domain.use_case.RetrieveTicketEventInfoFormUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.domain.use_case.UpdateTicketEventInfoUseCase;

public final class OrganiserTicketEventSettingViewModel_Factory implements Factory<OrganiserTicketEventSettingViewModel> {
  /**
   * Each of the six fields below holds a provider and not an object, so nothing is resolved until
   * get() runs.
   */
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<ValidateListInput> validateListInputProvider;

  private final Provider<ValidateDateInput> validateDateInputProvider;

  private final Provider<RetrieveTicketEventInfoFormUseCase> retrieveEventInfoFormUseCaseProvider;

  private final Provider<UpdateTicketEventInfoUseCase> updateEventInfoUseCaseProvider;

  /**
   * Parameters are stored one-to-one into the matching fields; no provider is called here, so
   * building the factory resolves nothing.
   */
  public OrganiserTicketEventSettingViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<ValidateListInput> validateListInputProvider,
      Provider<ValidateDateInput> validateDateInputProvider,
      Provider<RetrieveTicketEventInfoFormUseCase> retrieveEventInfoFormUseCaseProvider,
      Provider<UpdateTicketEventInfoUseCase> updateEventInfoUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.validateListInputProvider = validateListInputProvider;
    this.validateDateInputProvider = validateDateInputProvider;
    this.retrieveEventInfoFormUseCaseProvider = retrieveEventInfoFormUseCaseProvider;
    this.updateEventInfoUseCaseProvider = updateEventInfoUseCaseProvider;
  }

  @Override
  public OrganiserTicketEventSettingViewModel get() {
    // All six providers are called anew on each get(), in the same order as the constructor
    // parameters, before the view model exists; each call therefore gets whatever those providers
    // return at that moment, shared or new, depending on their scope.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), validateListInputProvider.get(), validateDateInputProvider.get(), retrieveEventInfoFormUseCaseProvider.get(), updateEventInfoUseCaseProvider.get());
  }

  /**
   * Static entry point that takes the same six providers in the same order as the constructor and
   * returns a factory that holds them.
   */
  public static OrganiserTicketEventSettingViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<ValidateListInput> validateListInputProvider,
      Provider<ValidateDateInput> validateDateInputProvider,
      Provider<RetrieveTicketEventInfoFormUseCase> retrieveEventInfoFormUseCaseProvider,
      Provider<UpdateTicketEventInfoUseCase> updateEventInfoUseCaseProvider) {
    return new OrganiserTicketEventSettingViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, validateListInputProvider, validateDateInputProvider, retrieveEventInfoFormUseCaseProvider, updateEventInfoUseCaseProvider);
  }

  /**
   * Lets code that already holds the six dependencies build the view model without providers;
   * arguments must follow the constructor's order, user use case first and update use case last.
   */
  public static OrganiserTicketEventSettingViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput, ValidateListInput validateListInput,
      ValidateDateInput validateDateInput,
      RetrieveTicketEventInfoFormUseCase retrieveEventInfoFormUseCase,
      UpdateTicketEventInfoUseCase updateEventInfoUseCase) {
    // Passes every argument straight through, so any check on them happens in the view model
    // constructor.
    return new OrganiserTicketEventSettingViewModel(userUseCase, validateStandardInput, validateListInput, validateDateInput, retrieveEventInfoFormUseCase, updateEventInfoUseCase);
  }
}
