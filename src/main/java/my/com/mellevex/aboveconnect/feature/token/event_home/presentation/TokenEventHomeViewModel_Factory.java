/*
 * Builds a TokenEventHomeViewModel for the Dagger graph from two providers: a user use case and
 * the event-list use case. The constructor and the static create method only store the providers.
 * Each get call resolves both providers and passes the results to newInstance, which calls the
 * view-model constructor.
 */
package my.com.mellevex.aboveconnect.feature.token.event_home.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.token.event_home.domain.use_case.TokenEventRetrieveEventListUseCase;

public final class TokenEventHomeViewModel_Factory implements Factory<TokenEventHomeViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<TokenEventRetrieveEventListUseCase> retrieveEventListUseCaseProvider;

  public TokenEventHomeViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<TokenEventRetrieveEventListUseCase> retrieveEventListUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.retrieveEventListUseCaseProvider = retrieveEventListUseCaseProvider;
  }

  @Override
  public TokenEventHomeViewModel get() {
    // The user use case is resolved before the event-list use case, and a new view model is
    // returned on every call.
    return newInstance(userUseCaseProvider.get(), retrieveEventListUseCaseProvider.get());
  }

  public static TokenEventHomeViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<TokenEventRetrieveEventListUseCase> retrieveEventListUseCaseProvider) {
    return new TokenEventHomeViewModel_Factory(userUseCaseProvider, retrieveEventListUseCaseProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved. get delegates here, so any
   * change to the constructor's parameters must be matched in get.
   */
  public static TokenEventHomeViewModel newInstance(UserUseCase userUseCase,
      TokenEventRetrieveEventListUseCase retrieveEventListUseCase) {
    return new TokenEventHomeViewModel(userUseCase, retrieveEventListUseCase);
  }
}
