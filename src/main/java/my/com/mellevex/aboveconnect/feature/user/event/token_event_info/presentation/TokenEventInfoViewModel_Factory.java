/*
 * Supplies TokenEventInfoViewModel objects from two providers, one for UserUseCase and one for
 * ViewTokenEventUseCase. create() only wraps the providers. get() resolves both and hands them to
 * newInstance, which calls the constructor directly, so each get() yields a fresh view model.
 * newInstance can also be called with ready-made use cases, with no providers involved.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.domain.use_case.ViewTokenEventUseCase;

public final class TokenEventInfoViewModel_Factory implements Factory<TokenEventInfoViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ViewTokenEventUseCase> viewEventUseCaseProvider;

  public TokenEventInfoViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ViewTokenEventUseCase> viewEventUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.viewEventUseCaseProvider = viewEventUseCaseProvider;
  }

  @Override
  public TokenEventInfoViewModel get() {
    // Both dependencies are fetched again on every call. They are passed in the constructor's
    // parameter order, user use case first, then the event use case.
    return newInstance(userUseCaseProvider.get(), viewEventUseCaseProvider.get());
  }

  public static TokenEventInfoViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ViewTokenEventUseCase> viewEventUseCaseProvider) {
    return new TokenEventInfoViewModel_Factory(userUseCaseProvider, viewEventUseCaseProvider);
  }

  public static TokenEventInfoViewModel newInstance(UserUseCase userUseCase,
      ViewTokenEventUseCase viewEventUseCase) {
    return new TokenEventInfoViewModel(userUseCase, viewEventUseCase);
  }
}
