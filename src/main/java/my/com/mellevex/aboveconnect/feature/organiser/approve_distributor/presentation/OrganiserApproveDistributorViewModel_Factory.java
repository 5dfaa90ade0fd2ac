/*
 * Builds OrganiserApproveDistributorViewModel objects for Dagger from three providers: the user
 * use case, the retrieve distributor use case and the approve distributor use case. The
 * constructor and create only store the providers, so no dependency is resolved until get runs.
 * Each get call pulls one value from every provider and passes them to newInstance. newInstance
 * calls the view model constructor in the fixed order user, retrieve, approve.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.domain.use_case.OrganiserApproveDistributorUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.domain.use_case.OrganiserRetrieveDistributorUseCase;

public final class OrganiserApproveDistributorViewModel_Factory implements Factory<OrganiserApproveDistributorViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<OrganiserRetrieveDistributorUseCase> organiserRetrieveDistributorUseCaseProvider;

  private final Provider<OrganiserApproveDistributorUseCase> organiserApproveDistributorUseCaseProvider;

  public OrganiserApproveDistributorViewModel_Factory(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrieveDistributorUseCase> organiserRetrieveDistributorUseCaseProvider,
      Provider<OrganiserApproveDistributorUseCase> organiserApproveDistributorUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.organiserRetrieveDistributorUseCaseProvider = organiserRetrieveDistributorUseCaseProvider;
    this.organiserApproveDistributorUseCaseProvider = organiserApproveDistributorUseCaseProvider;
  }

  @Override
  public OrganiserApproveDistributorViewModel get() {
    // Java evaluates these arguments left to right, so the user use case is resolved first. An
    // exception from any provider propagates, and no view model is built.
    return newInstance(userUseCaseProvider.get(), organiserRetrieveDistributorUseCaseProvider.get(), organiserApproveDistributorUseCaseProvider.get());
  }

  public static OrganiserApproveDistributorViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrieveDistributorUseCase> organiserRetrieveDistributorUseCaseProvider,
      Provider<OrganiserApproveDistributorUseCase> organiserApproveDistributorUseCaseProvider) {
    return new OrganiserApproveDistributorViewModel_Factory(userUseCaseProvider, organiserRetrieveDistributorUseCaseProvider, organiserApproveDistributorUseCaseProvider);
  }

  /**
   * The argument order must match the view model constructor. The three parameters have distinct
   * types, so swapping two of them fails to compile rather than passing the wrong use case.
   */
  public static OrganiserApproveDistributorViewModel newInstance(UserUseCase userUseCase,
      OrganiserRetrieveDistributorUseCase organiserRetrieveDistributorUseCase,
      OrganiserApproveDistributorUseCase organiserApproveDistributorUseCase) {
    return new OrganiserApproveDistributorViewModel(userUseCase, organiserRetrieveDistributorUseCase, organiserApproveDistributorUseCase);
  }
}
