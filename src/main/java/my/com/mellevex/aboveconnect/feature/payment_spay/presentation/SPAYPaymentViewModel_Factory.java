/*
 * Builds SPAYPaymentViewModel instances for Dagger by holding one Provider per constructor
 * dependency and resolving all five on each get() call. The static create() wraps a set of
 * providers in a new factory. The static newInstance() takes already-resolved use cases and calls
 * the view-model constructor directly, so get() is just provider resolution followed by
 * newInstance(). Provider order must match the constructor's argument order: user, check-order,
 * repeat-order, check-exists, submit.
 */
package my.com.mellevex.aboveconnect.feature.payment_spay.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.CheckSPAYExistsUseCase;
import my.com.mellevex.aboveconnect.core.domain.use_case.SubmitSPAYUseCase;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.payment_spay.domain.use_case.SPAYCheckOrderUseCase;
import my.com.mellevex.aboveconnect.feature.payment_spay.domain.use_case.SPAYRepeatOrderUseCase;

public final class SPAYPaymentViewModel_Factory implements Factory<SPAYPaymentViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<SPAYCheckOrderUseCase> checkOrderUseCaseProvider;

  private final Provider<SPAYRepeatOrderUseCase> repeatOrderUseCaseProvider;

  private final Provider<CheckSPAYExistsUseCase> checkSPAYExistsUseCaseProvider;

  private final Provider<SubmitSPAYUseCase> submitSPAYUseCaseProvider;

  public SPAYPaymentViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<SPAYCheckOrderUseCase> checkOrderUseCaseProvider,
      Provider<SPAYRepeatOrderUseCase> repeatOrderUseCaseProvider,
      Provider<CheckSPAYExistsUseCase> checkSPAYExistsUseCaseProvider,
      Provider<SubmitSPAYUseCase> submitSPAYUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.checkOrderUseCaseProvider = checkOrderUseCaseProvider;
    this.repeatOrderUseCaseProvider = repeatOrderUseCaseProvider;
    this.checkSPAYExistsUseCaseProvider = checkSPAYExistsUseCaseProvider;
    this.submitSPAYUseCaseProvider = submitSPAYUseCaseProvider;
  }

  @Override
  public SPAYPaymentViewModel get() {
    // Each call asks every provider again and returns a new view model. Whether the use cases
    // inside it are shared or fresh depends on how those providers are scoped, not on this
    // factory.
    return newInstance(userUseCaseProvider.get(), checkOrderUseCaseProvider.get(), repeatOrderUseCaseProvider.get(), checkSPAYExistsUseCaseProvider.get(), submitSPAYUseCaseProvider.get());
  }

  /**
   * Always returns a new factory, because each one holds its own five providers; a stateless
   * factory could share a single instance instead.
   */
  public static SPAYPaymentViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<SPAYCheckOrderUseCase> checkOrderUseCaseProvider,
      Provider<SPAYRepeatOrderUseCase> repeatOrderUseCaseProvider,
      Provider<CheckSPAYExistsUseCase> checkSPAYExistsUseCaseProvider,
      Provider<SubmitSPAYUseCase> submitSPAYUseCaseProvider) {
    return new SPAYPaymentViewModel_Factory(userUseCaseProvider, checkOrderUseCaseProvider, repeatOrderUseCaseProvider, checkSPAYExistsUseCaseProvider, submitSPAYUseCaseProvider);
  }

  /**
   * Kept apart from get() so callers that already hold concrete use cases can build the view model
   * without providers; the arguments pass through unchanged and in the same order.
   */
  public static SPAYPaymentViewModel newInstance(UserUseCase userUseCase,
      SPAYCheckOrderUseCase checkOrderUseCase, SPAYRepeatOrderUseCase repeatOrderUseCase,
      CheckSPAYExistsUseCase checkSPAYExistsUseCase, SubmitSPAYUseCase submitSPAYUseCase) {
    return new SPAYPaymentViewModel(userUseCase, checkOrderUseCase, repeatOrderUseCase, checkSPAYExistsUseCase, submitSPAYUseCase);
  }
}
