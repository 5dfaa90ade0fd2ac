/*
 * Supplies OrganiserDistributorViewModel objects to Dagger from two providers, one for the user
 * use case and one for the distributor list use case. The constructor or the static create stores
 * the providers. get() then resolves both providers and hands the results to newInstance, which
 * calls the view model constructor.
 */
package my.com.mellevex.aboveconnect.feature.organiser.distributor.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.distributor.domain.use_case.OrganiserRetrieveDistributorListUseCase;

public final class OrganiserDistributorViewModel_Factory implements Factory<OrganiserDistributorViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<OrganiserRetrieveDistributorListUseCase> organiserRetrieveDistributorListUseCaseProvider;

  public OrganiserDistributorViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrieveDistributorListUseCase> organiserRetrieveDistributorListUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.organiserRetrieveDistributorListUseCaseProvider = organiserRetrieveDistributorListUseCaseProvider;
  }

  @Override
  public OrganiserDistributorViewModel get() {
    // The user use case provider is called first, then the list use case provider, and each call
    // returns a new view model.
    return newInstance(userUseCaseProvider.get(), organiserRetrieveDistributorListUseCaseProvider.get());
  }

  public static OrganiserDistributorViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrieveDistributorListUseCase> organiserRetrieveDistributorListUseCaseProvider) {
    return new OrganiserDistributorViewModel_Factory(userUseCaseProvider, organiserRetrieveDistributorListUseCaseProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, without going
   * through the stored providers.
   */
  public static OrganiserDistributorViewModel newInstance(UserUseCase userUseCase,
      OrganiserRetrieveDistributorListUseCase organiserRetrieveDistributorListUseCase) {
    return new OrganiserDistributorViewModel(userUseCase, organiserRetrieveDistributorListUseCase);
  }
}
