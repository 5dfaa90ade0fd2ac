/*
 * Produces CreateTicketEventViewModel instances for Dagger from eight providers: the user use
 * case, four input validators, the purchase plan retrieval use case, the SPAY existence check and
 * the event creation use case. The constructor and create only store the providers, and nothing is
 * resolved until get runs. Each get resolves every provider once, in declaration order, and hands
 * the results to newInstance, which passes them in that order to the view model constructor.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.CheckSPAYExistsUseCase;
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateDateInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateEmailInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateListInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.use_case.CreateTicketEventRetrievePurchasePlanUseCase;
import my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.use_case.CreateTicketEventUseCase;

public final class CreateTicketEventViewModel_Factory implements Factory<CreateTicketEventViewModel> {
  /**
   * There is one provider per view model dependency. Each is held unresolved, so a dependency is
   * obtained at every get rather than once when the factory is created.
   */
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<ValidateEmailInput> validateEmailInputProvider;

  private final Provider<ValidateDateInput> validateDateInputProvider;

  private final Provider<ValidateListInput> validateListInputProvider;

  private final Provider<CreateTicketEventRetrievePurchasePlanUseCase> retrievePurchasePlanUseCaseProvider;

  private final Provider<CheckSPAYExistsUseCase> checkSPAYExistsUseCaseProvider;

  private final Provider<CreateTicketEventUseCase> createEventUseCaseProvider;

  public CreateTicketEventViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<ValidateEmailInput> validateEmailInputProvider,
      Provider<ValidateDateInput> validateDateInputProvider,
      Provider<ValidateListInput> validateListInputProvider,
      Provider<CreateTicketEventRetrievePurchasePlanUseCase> retrievePurchasePlanUseCaseProvider,
      Provider<CheckSPAYExistsUseCase> checkSPAYExistsUseCaseProvider,
      Provider<CreateTicketEventUseCase> createEventUseCaseProvider) {
    // These are plain assignments and no provider is called here, so creating the factory does not
    // touch any dependency.
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.validateEmailInputProvider = validateEmailInputProvider;
    this.validateDateInputProvider = validateDateInputProvider;
    this.validateListInputProvider = validateListInputProvider;
    this.retrievePurchasePlanUseCaseProvider = retrievePurchasePlanUseCaseProvider;
    this.checkSPAYExistsUseCaseProvider = checkSPAYExistsUseCaseProvider;
    this.createEventUseCaseProvider = createEventUseCaseProvider;
  }

  @Override
  public CreateTicketEventViewModel get() {
    // The provider calls run left to right in the constructor's parameter order. If any provider
    // throws, no view model is created and the exception propagates out of get.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), validateEmailInputProvider.get(), validateDateInputProvider.get(), validateListInputProvider.get(), retrievePurchasePlanUseCaseProvider.get(), checkSPAYExistsUseCaseProvider.get(), createEventUseCaseProvider.get());
  }

  /**
   * This is the static counterpart of the public constructor and takes the same eight providers in
   * the same order.
   */
  public static CreateTicketEventViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<ValidateEmailInput> validateEmailInputProvider,
      Provider<ValidateDateInput> validateDateInputProvider,
      Provider<ValidateListInput> validateListInputProvider,
      Provider<CreateTicketEventRetrievePurchasePlanUseCase> retrievePurchasePlanUseCaseProvider,
      Provider<CheckSPAYExistsUseCase> checkSPAYExistsUseCaseProvider,
      Provider<CreateTicketEventUseCase> createEventUseCaseProvider) {
    return new CreateTicketEventViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, validateEmailInputProvider, validateDateInputProvider, validateListInputProvider, retrievePurchasePlanUseCaseProvider, checkSPAYExistsUseCaseProvider, createEventUseCaseProvider);
  }

  /**
   * Arguments are passed in the order of CreateTicketEventViewModel's constructor. Adding or
   * reordering a view model dependency means updating this method, get, create, the constructor
   * and the fields together.
   */
  public static CreateTicketEventViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput, ValidateEmailInput validateEmailInput,
      ValidateDateInput validateDateInput, ValidateListInput validateListInput,
      CreateTicketEventRetrievePurchasePlanUseCase retrievePurchasePlanUseCase,
      CheckSPAYExistsUseCase checkSPAYExistsUseCase, CreateTicketEventUseCase createEventUseCase) {
    return new CreateTicketEventViewModel(userUseCase, validateStandardInput, validateEmailInput, validateDateInput, validateListInput, retrievePurchasePlanUseCase, checkSPAYExistsUseCase, createEventUseCase);
  }
}
