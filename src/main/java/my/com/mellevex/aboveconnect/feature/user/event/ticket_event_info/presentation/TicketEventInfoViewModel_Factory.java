/*
 * Supplies TicketEventInfoViewModel objects to Dagger from a UserUseCase provider and a
 * ViewTicketEventUseCase provider. create() wraps both in a new factory; get() takes one value
 * from each and passes them to newInstance, which calls the view model constructor with the user
 * use case first.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.domain.use_case.ViewTicketEventUseCase;

public final class TicketEventInfoViewModel_Factory implements Factory<TicketEventInfoViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ViewTicketEventUseCase> viewEventUseCaseProvider;

  public TicketEventInfoViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ViewTicketEventUseCase> viewEventUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.viewEventUseCaseProvider = viewEventUseCaseProvider;
  }

  @Override
  public TicketEventInfoViewModel get() {
    // Every call queries both providers and builds a distinct view model; the order here must
    // match the newInstance parameters.
    return newInstance(userUseCaseProvider.get(), viewEventUseCaseProvider.get());
  }

  public static TicketEventInfoViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ViewTicketEventUseCase> viewEventUseCaseProvider) {
    return new TicketEventInfoViewModel_Factory(userUseCaseProvider, viewEventUseCaseProvider);
  }

  public static TicketEventInfoViewModel newInstance(UserUseCase userUseCase,
      ViewTicketEventUseCase viewEventUseCase) {
    return new TicketEventInfoViewModel(userUseCase, viewEventUseCase);
  }
}
