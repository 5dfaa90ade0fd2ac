/*
 * Builds OrganiserTicketCheckerViewModel objects for Dagger from two providers: the user use case
 * and the checker list use case. get() reads each provider once, in constructor order, and hands
 * both values to newInstance, which calls the constructor. create() builds a new factory from a
 * pair of providers.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.domain.use_case.OrganiserRetrieveCheckerListUseCase;

public final class OrganiserTicketCheckerViewModel_Factory implements Factory<OrganiserTicketCheckerViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<OrganiserRetrieveCheckerListUseCase> retrieveCheckerListUseCaseProvider;

  public OrganiserTicketCheckerViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrieveCheckerListUseCase> retrieveCheckerListUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.retrieveCheckerListUseCaseProvider = retrieveCheckerListUseCaseProvider;
  }

  @Override
  public OrganiserTicketCheckerViewModel get() {
    // Order matters here: the user use case is the first constructor argument and the checker list
    // use case is the second.
    return newInstance(userUseCaseProvider.get(), retrieveCheckerListUseCaseProvider.get());
  }

  public static OrganiserTicketCheckerViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrieveCheckerListUseCase> retrieveCheckerListUseCaseProvider) {
    return new OrganiserTicketCheckerViewModel_Factory(userUseCaseProvider, retrieveCheckerListUseCaseProvider);
  }

  /**
   * Lets code holding ready instances build the view model without a factory.
   */
  public static OrganiserTicketCheckerViewModel newInstance(UserUseCase userUseCase,
      OrganiserRetrieveCheckerListUseCase retrieveCheckerListUseCase) {
    return new OrganiserTicketCheckerViewModel(userUseCase, retrieveCheckerListUseCase);
  }
}
