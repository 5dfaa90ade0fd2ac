/*
 * Builds DistributorSubDistributorViewModel instances for Dagger from two providers, one for
 * UserUseCase and one for the sub-distributor list use case. get() resolves both and passes them
 * to newInstance, which calls the view model constructor; create() wraps the providers in a new
 * factory.
 */
package my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.domain.use_case.DistributorRetrieveSubDistributorListUseCase;

public final class DistributorSubDistributorViewModel_Factory implements Factory<DistributorSubDistributorViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<DistributorRetrieveSubDistributorListUseCase> distributorRetrieveSubDistributorListUseCaseProvider;

  /**
   * Stores both providers without calling them, so no dependency is resolved until get() runs.
   */
  public DistributorSubDistributorViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<DistributorRetrieveSubDistributorListUseCase> distributorRetrieveSubDistributorListUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.distributorRetrieveSubDistributorListUseCaseProvider = distributorRetrieveSubDistributorListUseCaseProvider;
  }

  @Override
  public DistributorSubDistributorViewModel get() {
    // Resolves the user use case first, then the list use case; the argument order must match
    // newInstance and the view model constructor.
    return newInstance(userUseCaseProvider.get(), distributorRetrieveSubDistributorListUseCaseProvider.get());
  }

  public static DistributorSubDistributorViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<DistributorRetrieveSubDistributorListUseCase> distributorRetrieveSubDistributorListUseCaseProvider) {
    return new DistributorSubDistributorViewModel_Factory(userUseCaseProvider, distributorRetrieveSubDistributorListUseCaseProvider);
  }

  /**
   * Direct entry point when both dependencies are already in hand, bypassing the providers
   * entirely.
   */
  public static DistributorSubDistributorViewModel newInstance(UserUseCase userUseCase,
      DistributorRetrieveSubDistributorListUseCase distributorRetrieveSubDistributorListUseCase) {
    return new DistributorSubDistributorViewModel(userUseCase, distributorRetrieveSubDistributorListUseCase);
  }
}
