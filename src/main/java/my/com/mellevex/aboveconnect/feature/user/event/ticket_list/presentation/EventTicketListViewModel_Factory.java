/*
 * Builds EventTicketListViewModel for Dagger from two providers, one for the user use case and one
 * for the ticket list use case. get() resolves both on each call and hands them to newInstance in
 * constructor order.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_list.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.domain.use_case.EventRetrieveTicketListUseCase;

public final class EventTicketListViewModel_Factory implements Factory<EventTicketListViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<EventRetrieveTicketListUseCase> retrieveTicketListUseCaseProvider;

  public EventTicketListViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<EventRetrieveTicketListUseCase> retrieveTicketListUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.retrieveTicketListUseCaseProvider = retrieveTicketListUseCaseProvider;
  }

  @Override
  public EventTicketListViewModel get() {
    // A new view model is returned on every call, and nothing is cached here.
    return newInstance(userUseCaseProvider.get(), retrieveTicketListUseCaseProvider.get());
  }

  /**
   * Only wraps the providers, and nothing is resolved until get() is called.
   */
  public static EventTicketListViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<EventRetrieveTicketListUseCase> retrieveTicketListUseCaseProvider) {
    return new EventTicketListViewModel_Factory(userUseCaseProvider, retrieveTicketListUseCaseProvider);
  }

  /**
   * Static, so it can be called with already resolved dependencies and no factory instance.
   * Parameter order must match the view model constructor.
   */
  public static EventTicketListViewModel newInstance(UserUseCase userUseCase,
      EventRetrieveTicketListUseCase retrieveTicketListUseCase) {
    return new EventTicketListViewModel(userUseCase, retrieveTicketListUseCase);
  }
}
