/*
 * Supplies OrganiserAddTicketCheckerViewModel instances to Dagger from three stored providers: a
 * user use case, a standard-input validator and the add-ticket-checker use case. create captures
 * the providers. Each get() takes one value from every provider and forwards them to newInstance
 * in the constructor's parameter order. newInstance always constructs a new object, so two get()
 * calls never return the same ViewModel.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.domain.use_case.OrganiserAddTicketCheckerUseCase;

public final class OrganiserAddTicketCheckerViewModel_Factory implements Factory<OrganiserAddTicketCheckerViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<OrganiserAddTicketCheckerUseCase> addTicketCheckerUseCaseProvider;

  public OrganiserAddTicketCheckerViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<OrganiserAddTicketCheckerUseCase> addTicketCheckerUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.addTicketCheckerUseCaseProvider = addTicketCheckerUseCaseProvider;
  }

  @Override
  public OrganiserAddTicketCheckerViewModel get() {
    // Evaluation runs left to right: the user use case, then the validator, then the
    // ticket-checker use case. A provider failure stops construction before the constructor runs.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), addTicketCheckerUseCaseProvider.get());
  }

  public static OrganiserAddTicketCheckerViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<OrganiserAddTicketCheckerUseCase> addTicketCheckerUseCaseProvider) {
    return new OrganiserAddTicketCheckerViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, addTicketCheckerUseCaseProvider);
  }

  /**
   * The parameter order mirrors the ViewModel constructor; keep get() and create in step with it
   * when that constructor changes.
   */
  public static OrganiserAddTicketCheckerViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput,
      OrganiserAddTicketCheckerUseCase addTicketCheckerUseCase) {
    return new OrganiserAddTicketCheckerViewModel(userUseCase, validateStandardInput, addTicketCheckerUseCase);
  }
}
