/*
 * Supplies OrganiserHistoryViewModel objects to Dagger from a user use case provider and a history
 * use case provider. The constructor or create stores the providers. get() resolves both and hands
 * them to newInstance, which calls the view model constructor.
 */
package my.com.mellevex.aboveconnect.feature.organiser.history.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.history.domain.use_case.OrganiserRetrieveHistoryUseCase;

public final class OrganiserHistoryViewModel_Factory implements Factory<OrganiserHistoryViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<OrganiserRetrieveHistoryUseCase> organiserRetrieveHistoryUseCaseProvider;

  public OrganiserHistoryViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrieveHistoryUseCase> organiserRetrieveHistoryUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.organiserRetrieveHistoryUseCaseProvider = organiserRetrieveHistoryUseCaseProvider;
  }

  @Override
  public OrganiserHistoryViewModel get() {
    // The user use case is resolved first, then the history use case, and each call returns a new
    // view model.
    return newInstance(userUseCaseProvider.get(), organiserRetrieveHistoryUseCaseProvider.get());
  }

  public static OrganiserHistoryViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrieveHistoryUseCase> organiserRetrieveHistoryUseCaseProvider) {
    return new OrganiserHistoryViewModel_Factory(userUseCaseProvider, organiserRetrieveHistoryUseCaseProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, bypassing the
   * providers.
   */
  public static OrganiserHistoryViewModel newInstance(UserUseCase userUseCase,
      OrganiserRetrieveHistoryUseCase organiserRetrieveHistoryUseCase) {
    return new OrganiserHistoryViewModel(userUseCase, organiserRetrieveHistoryUseCase);
  }
}
