/*
 * Builds DistributorApproveDistributorViewModel objects for dependency injection. The factory
 * keeps three providers: the user use case, the use case that retrieves a distributor and the use
 * case that approves one. Each get call takes one value from every provider and passes the three
 * to newInstance, which calls the view model constructor. The graph obtains the factory through
 * the static create method, which only wraps the providers it is given.
 */
package my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.domain.use_case.DistributorApproveDistributorUseCase;
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.domain.use_case.DistributorRetrieveDistributorUseCase;

public final class DistributorApproveDistributorViewModel_Factory implements Factory<DistributorApproveDistributorViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  /**
   * Both this provider and the approve provider below yield use cases built on the same
   * DistributorApproveDistributorRepository type.
   */
  private final Provider<DistributorRetrieveDistributorUseCase> distributorRetrieveDistributorUseCaseProvider;

  private final Provider<DistributorApproveDistributorUseCase> distributorApproveDistributorUseCaseProvider;

  public DistributorApproveDistributorViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<DistributorRetrieveDistributorUseCase> distributorRetrieveDistributorUseCaseProvider,
      Provider<DistributorApproveDistributorUseCase> distributorApproveDistributorUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.distributorRetrieveDistributorUseCaseProvider = distributorRetrieveDistributorUseCaseProvider;
    this.distributorApproveDistributorUseCaseProvider = distributorApproveDistributorUseCaseProvider;
  }

  @Override
  public DistributorApproveDistributorViewModel get() {
    // The providers are read in the order of the constructor parameters: user, retrieve, approve.
    // Nothing is cached, so every call returns a new view model, while its dependencies follow
    // their providers' scopes.
    return newInstance(userUseCaseProvider.get(), distributorRetrieveDistributorUseCaseProvider.get(), distributorApproveDistributorUseCaseProvider.get());
  }

  public static DistributorApproveDistributorViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<DistributorRetrieveDistributorUseCase> distributorRetrieveDistributorUseCaseProvider,
      Provider<DistributorApproveDistributorUseCase> distributorApproveDistributorUseCaseProvider) {
    return new DistributorApproveDistributorViewModel_Factory(userUseCaseProvider, distributorRetrieveDistributorUseCaseProvider, distributorApproveDistributorUseCaseProvider);
  }

  /**
   * Static path that bypasses the providers for callers that already hold all three use cases. The
   * arguments must stay in the order user, retrieve, approve, because they go straight to the
   * constructor.
   */
  public static DistributorApproveDistributorViewModel newInstance(UserUseCase userUseCase,
      DistributorRetrieveDistributorUseCase distributorRetrieveDistributorUseCase,
      DistributorApproveDistributorUseCase distributorApproveDistributorUseCase) {
    return new DistributorApproveDistributorViewModel(userUseCase, distributorRetrieveDistributorUseCase, distributorApproveDistributorUseCase);
  }
}
