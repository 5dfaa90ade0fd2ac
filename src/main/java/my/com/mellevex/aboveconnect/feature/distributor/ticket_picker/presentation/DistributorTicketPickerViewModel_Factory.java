/*
 * Builds DistributorTicketPickerViewModel for Dagger from three providers: a user use case, an
 * input validator and the ticket picker retrieval use case. get() resolves all three and passes
 * them to newInstance in the view model constructor's order. The fields, create(), get() and
 * newInstance therefore have to change together whenever that constructor's parameters change.
 * create() only wraps the given providers in a new factory.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.domain.use_case.DistributorRetrieveTicketPickerUseCase;

public final class DistributorTicketPickerViewModel_Factory implements Factory<DistributorTicketPickerViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<DistributorRetrieveTicketPickerUseCase> retrieveTicketPickersUseCaseProvider;

  public DistributorTicketPickerViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<DistributorRetrieveTicketPickerUseCase> retrieveTicketPickersUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.retrieveTicketPickersUseCaseProvider = retrieveTicketPickersUseCaseProvider;
  }

  @Override
  public DistributorTicketPickerViewModel get() {
    // Each call returns a new view model. The providers are resolved left to right in this one
    // expression, and each dependency is fresh or shared according to its own provider's scope.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), retrieveTicketPickersUseCaseProvider.get());
  }

  public static DistributorTicketPickerViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<DistributorRetrieveTicketPickerUseCase> retrieveTicketPickersUseCaseProvider) {
    return new DistributorTicketPickerViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, retrieveTicketPickersUseCaseProvider);
  }

  /**
   * The argument order here matches the constructor call below, and get() relies on that order. A
   * missing or reordered parameter breaks both call sites.
   */
  public static DistributorTicketPickerViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput,
      DistributorRetrieveTicketPickerUseCase retrieveTicketPickersUseCase) {
    return new DistributorTicketPickerViewModel(userUseCase, validateStandardInput, retrieveTicketPickersUseCase);
  }
}
