/*
 * Builds TicketEventHomeViewModel instances for Dagger. The factory keeps one Provider per
 * constructor dependency and resolves nothing when it is created. Each get() call then asks both
 * providers for a value and passes them to newInstance, which calls the constructor. How often a
 * new dependency comes back depends on each provider's binding, not on this class.
 */
package my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.ticket.event_home.domain.use_case.TicketEventRetrieveEventListUseCase;

public final class TicketEventHomeViewModel_Factory implements Factory<TicketEventHomeViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<TicketEventRetrieveEventListUseCase> retrieveEventListUseCaseProvider;

  public TicketEventHomeViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<TicketEventRetrieveEventListUseCase> retrieveEventListUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.retrieveEventListUseCaseProvider = retrieveEventListUseCaseProvider;
  }

  @Override
  public TicketEventHomeViewModel get() {
    // The user use case is resolved before the event-list use case, and this order must match the
    // ViewModel constructor's parameters.
    return newInstance(userUseCaseProvider.get(), retrieveEventListUseCaseProvider.get());
  }

  /**
   * Wraps the providers without calling them, so no dependency is looked up until get().
   */
  public static TicketEventHomeViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<TicketEventRetrieveEventListUseCase> retrieveEventListUseCaseProvider) {
    return new TicketEventHomeViewModel_Factory(userUseCaseProvider, retrieveEventListUseCaseProvider);
  }

  public static TicketEventHomeViewModel newInstance(UserUseCase userUseCase,
      TicketEventRetrieveEventListUseCase retrieveEventListUseCase) {
    return new TicketEventHomeViewModel(userUseCase, retrieveEventListUseCase);
  }
}
