/*
 * Assembles a DistributorTransferTicketViewModel from five dependencies: a UserUseCase, a
 * ValidateStandardInput, and the auto-complete, transfer and sell ticket use cases. The factory
 * keeps one provider per dependency, and get() takes one value from each provider and hands them
 * to newInstance, which calls the view model constructor. create is the static way to build the
 * factory from the five providers. newInstance lets callers build the view model from objects they
 * already hold.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.domain.use_case.DistributorGetAutoCompleteTransferListUseCase;
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.domain.use_case.DistributorSellTicketUseCase;
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.domain.use_case.DistributorTransferTicketUseCase;

public final class DistributorTransferTicketViewModel_Factory implements Factory<DistributorTransferTicketViewModel> {
  /**
   * Providers are stored instead of resolved objects, so nothing is obtained until get() runs.
   */
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<DistributorGetAutoCompleteTransferListUseCase> getAutoCompleteTransferListUseCaseProvider;

  private final Provider<DistributorTransferTicketUseCase> transferTicketUseCaseProvider;

  private final Provider<DistributorSellTicketUseCase> sellTicketUseCaseProvider;

  public DistributorTransferTicketViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<DistributorGetAutoCompleteTransferListUseCase> getAutoCompleteTransferListUseCaseProvider,
      Provider<DistributorTransferTicketUseCase> transferTicketUseCaseProvider,
      Provider<DistributorSellTicketUseCase> sellTicketUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.getAutoCompleteTransferListUseCaseProvider = getAutoCompleteTransferListUseCaseProvider;
    this.transferTicketUseCaseProvider = transferTicketUseCaseProvider;
    this.sellTicketUseCaseProvider = sellTicketUseCaseProvider;
  }

  @Override
  public DistributorTransferTicketViewModel get() {
    // Each of the five providers is called once per get(), in the order the view model constructor
    // takes its parameters. A new view model is returned every time. If the constructor's
    // parameters change, this call, create and newInstance have to change with it.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), getAutoCompleteTransferListUseCaseProvider.get(), transferTicketUseCaseProvider.get(), sellTicketUseCaseProvider.get());
  }

  /**
   * Takes the same five providers, in the same order as the constructor, and only wraps them in a
   * new factory without calling any of them.
   */
  public static DistributorTransferTicketViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<DistributorGetAutoCompleteTransferListUseCase> getAutoCompleteTransferListUseCaseProvider,
      Provider<DistributorTransferTicketUseCase> transferTicketUseCaseProvider,
      Provider<DistributorSellTicketUseCase> sellTicketUseCaseProvider) {
    return new DistributorTransferTicketViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, getAutoCompleteTransferListUseCaseProvider, transferTicketUseCaseProvider, sellTicketUseCaseProvider);
  }

  /**
   * Calls the view model constructor directly with objects already in hand. The argument order
   * here mirrors that constructor's.
   */
  public static DistributorTransferTicketViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput,
      DistributorGetAutoCompleteTransferListUseCase getAutoCompleteTransferListUseCase,
      DistributorTransferTicketUseCase transferTicketUseCase,
      DistributorSellTicketUseCase sellTicketUseCase) {
    return new DistributorTransferTicketViewModel(userUseCase, validateStandardInput, getAutoCompleteTransferListUseCase, transferTicketUseCase, sellTicketUseCase);
  }
}
