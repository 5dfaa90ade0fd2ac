/*
 * Builds OrganiserTicketTypeViewModel instances for Dagger. The constructor stores two providers,
 * and each get() call pulls one UserUseCase and one OrganiserRetrieveTicketTypesUseCase from them
 * and passes both to newInstance, which calls the view model constructor. create is the static way
 * to build the factory, and newInstance serves callers that already hold both use cases.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_type.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_type.domain.use_case.OrganiserRetrieveTicketTypesUseCase;

public final class OrganiserTicketTypeViewModel_Factory implements Factory<OrganiserTicketTypeViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<OrganiserRetrieveTicketTypesUseCase> organiserRetrieveTicketTypeUseCaseProvider;

  public OrganiserTicketTypeViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrieveTicketTypesUseCase> organiserRetrieveTicketTypeUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.organiserRetrieveTicketTypeUseCaseProvider = organiserRetrieveTicketTypeUseCaseProvider;
  }

  @Override
  public OrganiserTicketTypeViewModel get() {
    // Both providers are asked on every call, so whether view models share a use case depends on
    // how that use case is bound, not on this factory.
    return newInstance(userUseCaseProvider.get(), organiserRetrieveTicketTypeUseCaseProvider.get());
  }

  public static OrganiserTicketTypeViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrieveTicketTypesUseCase> organiserRetrieveTicketTypeUseCaseProvider) {
    return new OrganiserTicketTypeViewModel_Factory(userUseCaseProvider, organiserRetrieveTicketTypeUseCaseProvider);
  }

  public static OrganiserTicketTypeViewModel newInstance(UserUseCase userUseCase,
      OrganiserRetrieveTicketTypesUseCase organiserRetrieveTicketTypeUseCase) {
    return new OrganiserTicketTypeViewModel(userUseCase, organiserRetrieveTicketTypeUseCase);
  }
}
