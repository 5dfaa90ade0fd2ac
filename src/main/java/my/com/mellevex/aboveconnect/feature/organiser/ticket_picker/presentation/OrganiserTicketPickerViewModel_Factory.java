/*
 * Builds OrganiserTicketPickerViewModel objects for Dagger from three providers: the user use
 * case, the standard input validator and the ticket picker retrieval use case. create only wraps
 * the providers in a new factory, so nothing is resolved until get runs. Each get call asks every
 * provider for one value and hands the three to newInstance, which calls the view model
 * constructor with them in that same order.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.domain.use_case.OrganiserRetrieveTicketPickerUseCase;

public final class OrganiserTicketPickerViewModel_Factory implements Factory<OrganiserTicketPickerViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<OrganiserRetrieveTicketPickerUseCase> retrieveTicketPickersUseCaseProvider;

  public OrganiserTicketPickerViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<OrganiserRetrieveTicketPickerUseCase> retrieveTicketPickersUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.retrieveTicketPickersUseCaseProvider = retrieveTicketPickersUseCaseProvider;
  }

  @Override
  public OrganiserTicketPickerViewModel get() {
    // The providers are asked in argument order on every call. Each get therefore returns a new
    // view model, and its dependencies are shared or fresh only as far as the providers' own
    // scopes make them.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), retrieveTicketPickersUseCaseProvider.get());
  }

  public static OrganiserTicketPickerViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<OrganiserRetrieveTicketPickerUseCase> retrieveTicketPickersUseCaseProvider) {
    return new OrganiserTicketPickerViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, retrieveTicketPickersUseCaseProvider);
  }

  public static OrganiserTicketPickerViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput,
      OrganiserRetrieveTicketPickerUseCase retrieveTicketPickersUseCase) {
    // The argument order here must match the view model constructor, because the validator and the
    // retrieval use case are passed by position.
    return new OrganiserTicketPickerViewModel(userUseCase, validateStandardInput, retrieveTicketPickersUseCase);
  }
}
