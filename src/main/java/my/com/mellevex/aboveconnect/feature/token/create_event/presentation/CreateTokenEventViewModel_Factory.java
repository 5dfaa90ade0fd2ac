/*
 * Builds a CreateTokenEventViewModel for the Dagger graph from six providers: a user use case,
 * four input validators and an event-creation use case. The constructor only stores the providers,
 * so nothing is resolved until get is called. Each get call asks every provider for an instance
 * and passes the results to newInstance, which calls the view-model constructor. The static create
 * method wraps a given set of providers in a new factory and does the same work as the
 * constructor.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateDateInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateEmailInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateListInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.token.create_event.domain.use_case.CreateTokenEventUseCase;

public final class CreateTokenEventViewModel_Factory implements Factory<CreateTokenEventViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<ValidateEmailInput> validateEmailInputProvider;

  private final Provider<ValidateDateInput> validateDateInputProvider;

  private final Provider<ValidateListInput> validateListInputProvider;

  /**
   * Supplies the CreateTokenEventUseCase passed as the last constructor argument of the view
   * model.
   */
  private final Provider<CreateTokenEventUseCase> createEventUseCaseProvider;

  public CreateTokenEventViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<ValidateEmailInput> validateEmailInputProvider,
      Provider<ValidateDateInput> validateDateInputProvider,
      Provider<ValidateListInput> validateListInputProvider,
      Provider<CreateTokenEventUseCase> createEventUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.validateEmailInputProvider = validateEmailInputProvider;
    this.validateDateInputProvider = validateDateInputProvider;
    this.validateListInputProvider = validateListInputProvider;
    this.createEventUseCaseProvider = createEventUseCaseProvider;
  }

  @Override
  public CreateTokenEventViewModel get() {
    // The providers are asked in argument order, once per get call, so each call returns a new
    // view model. Whether the six dependencies are fresh objects or shared ones depends on how
    // each provider is bound, not on this factory.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), validateEmailInputProvider.get(), validateDateInputProvider.get(), validateListInputProvider.get(), createEventUseCaseProvider.get());
  }

  /**
   * Static entry point used when the graph wires this factory. It takes the same six providers as
   * the constructor, in the same order, and returns a new factory over them.
   */
  public static CreateTokenEventViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<ValidateEmailInput> validateEmailInputProvider,
      Provider<ValidateDateInput> validateDateInputProvider,
      Provider<ValidateListInput> validateListInputProvider,
      Provider<CreateTokenEventUseCase> createEventUseCaseProvider) {
    return new CreateTokenEventViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, validateEmailInputProvider, validateDateInputProvider, validateListInputProvider, createEventUseCaseProvider);
  }

  /**
   * Builds the view model straight from already-resolved dependencies and skips the providers. get
   * delegates here, so any change to the view-model constructor's parameters must be reflected
   * both here and in get.
   */
  public static CreateTokenEventViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput, ValidateEmailInput validateEmailInput,
      ValidateDateInput validateDateInput, ValidateListInput validateListInput,
      CreateTokenEventUseCase createEventUseCase) {
    return new CreateTokenEventViewModel(userUseCase, validateStandardInput, validateEmailInput, validateDateInput, validateListInput, createEventUseCase);
  }
}
