/*
 * Builds DistributorTicketMenuViewModel instances for injection from two providers: one for the
 * user use case and one for the retrieve ticket event use case. Both providers are stored at
 * construction and read on each get call, which returns a new view model every time.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.domain.use_case.DistributorRetrieveTicketEventUseCase;

public final class DistributorTicketMenuViewModel_Factory implements Factory<DistributorTicketMenuViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<DistributorRetrieveTicketEventUseCase> distributorRetrieveEventUseCaseProvider;

  public DistributorTicketMenuViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<DistributorRetrieveTicketEventUseCase> distributorRetrieveEventUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.distributorRetrieveEventUseCaseProvider = distributorRetrieveEventUseCaseProvider;
  }

  @Override
  public DistributorTicketMenuViewModel get() {
    // Providers are read in constructor order, the user use case first and then the event use
    // case. If either provider throws, no view model is created.
    return newInstance(userUseCaseProvider.get(), distributorRetrieveEventUseCaseProvider.get());
  }

  /**
   * Static creation point that does the same as the constructor.
   */
  public static DistributorTicketMenuViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<DistributorRetrieveTicketEventUseCase> distributorRetrieveEventUseCaseProvider) {
    return new DistributorTicketMenuViewModel_Factory(userUseCaseProvider, distributorRetrieveEventUseCaseProvider);
  }

  /**
   * Direct construction path that get uses once both dependencies are resolved.
   */
  public static DistributorTicketMenuViewModel newInstance(UserUseCase userUseCase,
      DistributorRetrieveTicketEventUseCase distributorRetrieveEventUseCase) {
    return new DistributorTicketMenuViewModel(userUseCase, distributorRetrieveEventUseCase);
  }
}
