/*
 * Builds OrganiserTransferTicketViewModel objects for Dagger from five stored Providers: a
 * UserUseCase, a ValidateStandardInput and three transfer-ticket use cases for the auto-complete
 * list, transfer and sell. create stores the Providers in a new factory. get resolves all five and
 * passes them to newInstance, which calls the view model constructor. Nothing is cached, so each
 * get call builds a new view model with freshly resolved dependencies.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.domain.use_case.OrganiserGetAutoCompleteTransferListUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.domain.use_case.OrganiserSellTicketUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.domain.use_case.OrganiserTransferTicketUseCase;

public final class OrganiserTransferTicketViewModel_Factory implements Factory<OrganiserTransferTicketViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<OrganiserGetAutoCompleteTransferListUseCase> getAutoCompleteTransferListUseCaseProvider;

  private final Provider<OrganiserTransferTicketUseCase> transferTicketUseCaseProvider;

  private final Provider<OrganiserSellTicketUseCase> sellTicketUseCaseProvider;

  /**
   * Stores the Providers without resolving them, so building the factory creates none of the
   * dependencies.
   */
  public OrganiserTransferTicketViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<OrganiserGetAutoCompleteTransferListUseCase> getAutoCompleteTransferListUseCaseProvider,
      Provider<OrganiserTransferTicketUseCase> transferTicketUseCaseProvider,
      Provider<OrganiserSellTicketUseCase> sellTicketUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.getAutoCompleteTransferListUseCaseProvider = getAutoCompleteTransferListUseCaseProvider;
    this.transferTicketUseCaseProvider = transferTicketUseCaseProvider;
    this.sellTicketUseCaseProvider = sellTicketUseCaseProvider;
  }

  @Override
  public OrganiserTransferTicketViewModel get() {
    // Resolves the Providers in constructor-parameter order: user, input validation, auto-complete
    // list, transfer, then sell. If any Provider throws, no view model is built.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), getAutoCompleteTransferListUseCaseProvider.get(), transferTicketUseCaseProvider.get(), sellTicketUseCaseProvider.get());
  }

  public static OrganiserTransferTicketViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<OrganiserGetAutoCompleteTransferListUseCase> getAutoCompleteTransferListUseCaseProvider,
      Provider<OrganiserTransferTicketUseCase> transferTicketUseCaseProvider,
      Provider<OrganiserSellTicketUseCase> sellTicketUseCaseProvider) {
    return new OrganiserTransferTicketViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, getAutoCompleteTransferListUseCaseProvider, transferTicketUseCaseProvider, sellTicketUseCaseProvider);
  }

  /**
   * Parameter order must match the view model constructor. Changing the constructor means changing
   * this method, get and create together, because all three pass the same five values in the same
   * order.
   */
  public static OrganiserTransferTicketViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput,
      OrganiserGetAutoCompleteTransferListUseCase getAutoCompleteTransferListUseCase,
      OrganiserTransferTicketUseCase transferTicketUseCase,
      OrganiserSellTicketUseCase sellTicketUseCase) {
    return new OrganiserTransferTicketViewModel(userUseCase, validateStandardInput, getAutoCompleteTransferListUseCase, transferTicketUseCase, sellTicketUseCase);
  }
}
