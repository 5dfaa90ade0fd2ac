/*
 * Builds DistributorViewTicketViewModel objects for Dagger from two providers, one for the user
 * use case and one for the ticket list use case. Each get call reads both providers and passes the
 * results to newInstance, which calls the constructor. The static create method is how the
 * providers are wired in.
 */
package my.com.mellevex.aboveconnect.feature.distributor.view_ticket.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.domain.use_case.DistributorRetrieveTicketListUseCase;

public final class DistributorViewTicketViewModel_Factory implements Factory<DistributorViewTicketViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<DistributorRetrieveTicketListUseCase> retrieveTicketListUseCaseProvider;

  /**
   * Providers are stored unchecked. A null one fails only when get reads it.
   */
  public DistributorViewTicketViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<DistributorRetrieveTicketListUseCase> retrieveTicketListUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.retrieveTicketListUseCaseProvider = retrieveTicketListUseCaseProvider;
  }

  @Override
  public DistributorViewTicketViewModel get() {
    // The user value is read before the ticket list value, matching the constructor's parameter
    // order, since both are passed by position.
    return newInstance(userUseCaseProvider.get(), retrieveTicketListUseCaseProvider.get());
  }

  public static DistributorViewTicketViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<DistributorRetrieveTicketListUseCase> retrieveTicketListUseCaseProvider) {
    return new DistributorViewTicketViewModel_Factory(userUseCaseProvider, retrieveTicketListUseCaseProvider);
  }

  /**
   * Builds the view model directly from dependencies already in hand, with no provider lookup.
   */
  public static DistributorViewTicketViewModel newInstance(UserUseCase userUseCase,
      DistributorRetrieveTicketListUseCase retrieveTicketListUseCase) {
    return new DistributorViewTicketViewModel(userUseCase, retrieveTicketListUseCase);
  }
}
