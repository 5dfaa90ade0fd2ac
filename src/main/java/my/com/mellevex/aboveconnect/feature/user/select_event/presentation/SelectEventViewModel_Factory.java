/*
 * Builds SelectEventViewModel instances for dependency injection from two providers: a user use
 * case and a select-event-lists use case. The constructor or create only stores them. get resolves
 * both at call time, in constructor order, and passes them to newInstance.
 */
package my.com.mellevex.aboveconnect.feature.user.select_event.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.user.select_event.domain.use_case.RetrieveSelectEventListsUseCase;

public final class SelectEventViewModel_Factory implements Factory<SelectEventViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<RetrieveSelectEventListsUseCase> retrieveSelectEventListsUseCaseProvider;

  public SelectEventViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<RetrieveSelectEventListsUseCase> retrieveSelectEventListsUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.retrieveSelectEventListsUseCaseProvider = retrieveSelectEventListsUseCaseProvider;
  }

  @Override
  public SelectEventViewModel get() {
    // Both providers are queried on every get, so whether two view models share a use case depends
    // on how each one is bound.
    return newInstance(userUseCaseProvider.get(), retrieveSelectEventListsUseCaseProvider.get());
  }

  public static SelectEventViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<RetrieveSelectEventListsUseCase> retrieveSelectEventListsUseCaseProvider) {
    return new SelectEventViewModel_Factory(userUseCaseProvider, retrieveSelectEventListsUseCaseProvider);
  }

  public static SelectEventViewModel newInstance(UserUseCase userUseCase,
      RetrieveSelectEventListsUseCase retrieveSelectEventListsUseCase) {
    return new SelectEventViewModel(userUseCase, retrieveSelectEventListsUseCase);
  }
}
