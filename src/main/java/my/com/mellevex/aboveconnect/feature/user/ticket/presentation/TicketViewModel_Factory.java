/*
 * Builds a TicketViewModel for dependency injection. The factory keeps one provider per
 * constructor argument. Each call to get() asks both providers for a value and passes the two
 * values to newInstance, which calls the constructor. create() only wraps the providers without
 * reading them, so nothing is resolved until get() runs.
 */
package my.com.mellevex.aboveconnect.feature.user.ticket.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.user.ticket.domain.use_case.RetrieveAllTicketUseCase;

public final class TicketViewModel_Factory implements Factory<TicketViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<RetrieveAllTicketUseCase> retrieveAllTicketUseCaseProvider;

  public TicketViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<RetrieveAllTicketUseCase> retrieveAllTicketUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.retrieveAllTicketUseCaseProvider = retrieveAllTicketUseCaseProvider;
  }

  @Override
  public TicketViewModel get() {
    // The user use case is fetched first. If that provider fails, the second provider is never
    // asked.
    return newInstance(userUseCaseProvider.get(), retrieveAllTicketUseCaseProvider.get());
  }

  public static TicketViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<RetrieveAllTicketUseCase> retrieveAllTicketUseCaseProvider) {
    return new TicketViewModel_Factory(userUseCaseProvider, retrieveAllTicketUseCaseProvider);
  }

  /**
   * Lets callers that already hold both use cases build the view model directly, without
   * providers.
   */
  public static TicketViewModel newInstance(UserUseCase userUseCase,
      RetrieveAllTicketUseCase retrieveAllTicketUseCase) {
    return new TicketViewModel(userUseCase, retrieveAllTicketUseCase);
  }
}
