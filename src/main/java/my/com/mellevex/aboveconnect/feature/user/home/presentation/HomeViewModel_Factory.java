/*
 * Supplies HomeViewModel objects for Dagger by keeping one provider for each constructor
 * dependency. The constructor and create only store the two providers. get() then resolves both
 * and passes them to newInstance, which calls the HomeViewModel constructor, so every get()
 * returns a new view model.
 */
package my.com.mellevex.aboveconnect.feature.user.home.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.user.home.domain.use_case.RetrieveHomeDataUseCase;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<RetrieveHomeDataUseCase> retrieveHomeDataUseCaseProvider;

  public HomeViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<RetrieveHomeDataUseCase> retrieveHomeDataUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.retrieveHomeDataUseCaseProvider = retrieveHomeDataUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // The arguments are resolved left to right, user use case first, in the same order as the
    // constructor's parameters.
    return newInstance(userUseCaseProvider.get(), retrieveHomeDataUseCaseProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<RetrieveHomeDataUseCase> retrieveHomeDataUseCaseProvider) {
    return new HomeViewModel_Factory(userUseCaseProvider, retrieveHomeDataUseCaseProvider);
  }

  public static HomeViewModel newInstance(UserUseCase userUseCase,
      RetrieveHomeDataUseCase retrieveHomeDataUseCase) {
    // Can be used directly to build the view model with ready-made dependencies, bypassing the
    // providers.
    return new HomeViewModel(userUseCase, retrieveHomeDataUseCase);
  }
}
