/*
 * Supplies EventHistoryViewModel objects to Dagger from two providers, one for the user use case
 * and one for the event history use case. get resolves both on every call and hands them to
 * newInstance, which calls the view model constructor. create wires the factory, and newInstance
 * also accepts dependencies that are already resolved.
 */
package my.com.mellevex.aboveconnect.feature.user.event.history.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.user.event.history.domain.use_case.ViewEventHistoryUseCase;

public final class EventHistoryViewModel_Factory implements Factory<EventHistoryViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ViewEventHistoryUseCase> viewEventHistoryUseCaseProvider;

  public EventHistoryViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ViewEventHistoryUseCase> viewEventHistoryUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.viewEventHistoryUseCaseProvider = viewEventHistoryUseCaseProvider;
  }

  @Override
  public EventHistoryViewModel get() {
    // The user use case is resolved before the history use case, matching the constructor's
    // parameter order. Each call yields a new view model.
    return newInstance(userUseCaseProvider.get(), viewEventHistoryUseCaseProvider.get());
  }

  public static EventHistoryViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<ViewEventHistoryUseCase> viewEventHistoryUseCaseProvider) {
    return new EventHistoryViewModel_Factory(userUseCaseProvider, viewEventHistoryUseCaseProvider);
  }

  public static EventHistoryViewModel newInstance(UserUseCase userUseCase,
      ViewEventHistoryUseCase viewEventHistoryUseCase) {
    return new EventHistoryViewModel(userUseCase, viewEventHistoryUseCase);
  }
}
