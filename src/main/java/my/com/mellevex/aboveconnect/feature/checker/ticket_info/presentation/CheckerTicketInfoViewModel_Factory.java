/*
 * Builds CheckerTicketInfoViewModel for Dagger from providers of a user use case and a ticket-info
 * retrieval use case. create wraps both providers in a new factory. Each get takes one value from
 * each provider in constructor order and passes them to newInstance, which calls the view model
 * constructor directly.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_info.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.checker.ticket_info.domain.use_case.CheckerRetrieveTicketInfoUseCase;

public final class CheckerTicketInfoViewModel_Factory implements Factory<CheckerTicketInfoViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<CheckerRetrieveTicketInfoUseCase> retrieveTicketInfoUseCaseProvider;

  public CheckerTicketInfoViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<CheckerRetrieveTicketInfoUseCase> retrieveTicketInfoUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.retrieveTicketInfoUseCaseProvider = retrieveTicketInfoUseCaseProvider;
  }

  @Override
  public CheckerTicketInfoViewModel get() {
    // The arguments go in a fixed order, the user use case first and then the retrieval use case,
    // matching newInstance and the constructor it calls.
    return newInstance(userUseCaseProvider.get(), retrieveTicketInfoUseCaseProvider.get());
  }

  public static CheckerTicketInfoViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<CheckerRetrieveTicketInfoUseCase> retrieveTicketInfoUseCaseProvider) {
    return new CheckerTicketInfoViewModel_Factory(userUseCaseProvider, retrieveTicketInfoUseCaseProvider);
  }

  public static CheckerTicketInfoViewModel newInstance(UserUseCase userUseCase,
      CheckerRetrieveTicketInfoUseCase retrieveTicketInfoUseCase) {
    return new CheckerTicketInfoViewModel(userUseCase, retrieveTicketInfoUseCase);
  }
}
