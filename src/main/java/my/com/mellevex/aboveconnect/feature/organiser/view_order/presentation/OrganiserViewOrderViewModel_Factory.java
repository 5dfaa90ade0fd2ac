/*
 * Creates OrganiserViewOrderViewModel instances from three dependencies: a user use case, an SPAY
 * repeat-order use case and an SPAY existence check. The three providers are fixed at
 * construction, either directly or through create(). get() resolves each one and forwards the
 * results to newInstance(), which calls the view model constructor.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_order.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.CheckSPAYExistsUseCase;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.payment_spay.domain.use_case.SPAYRepeatOrderUseCase;

public final class OrganiserViewOrderViewModel_Factory implements Factory<OrganiserViewOrderViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<SPAYRepeatOrderUseCase> repeatOrderUseCaseProvider;

  private final Provider<CheckSPAYExistsUseCase> checkSPAYExistsUseCaseProvider;

  public OrganiserViewOrderViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<SPAYRepeatOrderUseCase> repeatOrderUseCaseProvider,
      Provider<CheckSPAYExistsUseCase> checkSPAYExistsUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.repeatOrderUseCaseProvider = repeatOrderUseCaseProvider;
    this.checkSPAYExistsUseCaseProvider = checkSPAYExistsUseCaseProvider;
  }

  @Override
  public OrganiserViewOrderViewModel get() {
    // Providers are resolved left to right on every call, and the argument order has to match the
    // view model constructor's parameter order. Each call returns a new view model.
    return newInstance(userUseCaseProvider.get(), repeatOrderUseCaseProvider.get(), checkSPAYExistsUseCaseProvider.get());
  }

  public static OrganiserViewOrderViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<SPAYRepeatOrderUseCase> repeatOrderUseCaseProvider,
      Provider<CheckSPAYExistsUseCase> checkSPAYExistsUseCaseProvider) {
    return new OrganiserViewOrderViewModel_Factory(userUseCaseProvider, repeatOrderUseCaseProvider, checkSPAYExistsUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model without going
   * through any providers.
   */
  public static OrganiserViewOrderViewModel newInstance(UserUseCase userUseCase,
      SPAYRepeatOrderUseCase repeatOrderUseCase, CheckSPAYExistsUseCase checkSPAYExistsUseCase) {
    return new OrganiserViewOrderViewModel(userUseCase, repeatOrderUseCase, checkSPAYExistsUseCase);
  }
}
