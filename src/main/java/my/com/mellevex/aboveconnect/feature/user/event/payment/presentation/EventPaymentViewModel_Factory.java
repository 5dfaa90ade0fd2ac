/*
 * Supplies EventPaymentViewModel instances to Dagger from four providers: the user use case, the
 * standard input validator, the preview-info use case and the payment use case. get resolves each
 * provider and passes the results to newInstance, which calls the view model constructor. create
 * is the static entry point that wraps the four providers in a new factory.
 */
package my.com.mellevex.aboveconnect.feature.user.event.payment.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.user.event.payment.domain.use_case.PaymentUseCase;
import my.com.mellevex.aboveconnect.feature.user.event.payment.domain.use_case.RetrievePreviewInfoUseCase;

public final class EventPaymentViewModel_Factory implements Factory<EventPaymentViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<RetrievePreviewInfoUseCase> retrievePreviewInfoUseCaseProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  /**
   * The providers are kept unresolved, so constructing the factory builds none of the
   * dependencies.
   */
  public EventPaymentViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<RetrievePreviewInfoUseCase> retrievePreviewInfoUseCaseProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.retrievePreviewInfoUseCaseProvider = retrievePreviewInfoUseCaseProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
  }

  @Override
  public EventPaymentViewModel get() {
    // Arguments are evaluated left to right, so providers are read in constructor order. If one
    // throws, no view model is created and the later providers are not read.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), retrievePreviewInfoUseCaseProvider.get(), paymentUseCaseProvider.get());
  }

  public static EventPaymentViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<RetrievePreviewInfoUseCase> retrievePreviewInfoUseCaseProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider) {
    return new EventPaymentViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, retrievePreviewInfoUseCaseProvider, paymentUseCaseProvider);
  }

  /**
   * Accepts dependencies that are already resolved, so a caller can build the view model directly
   * without providers.
   */
  public static EventPaymentViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput,
      RetrievePreviewInfoUseCase retrievePreviewInfoUseCase, PaymentUseCase paymentUseCase) {
    return new EventPaymentViewModel(userUseCase, validateStandardInput, retrievePreviewInfoUseCase, paymentUseCase);
  }
}
