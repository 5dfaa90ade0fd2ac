/*
 * Builds OrganiserTicketQuotaViewModel objects for Dagger from two providers: the user use case
 * and the ticket quota retrieval use case. create only wraps them in a new factory, so nothing is
 * resolved until get runs. Each get call asks both providers for a value and passes the two, user
 * use case first, to newInstance, which calls the view model constructor.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.domain.use_case.OrganiserRetrieveTicketQuotaUseCase;

public final class OrganiserTicketQuotaViewModel_Factory implements Factory<OrganiserTicketQuotaViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<OrganiserRetrieveTicketQuotaUseCase> organiserRetrieveQuotaUseCaseProvider;

  public OrganiserTicketQuotaViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrieveTicketQuotaUseCase> organiserRetrieveQuotaUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.organiserRetrieveQuotaUseCaseProvider = organiserRetrieveQuotaUseCaseProvider;
  }

  @Override
  public OrganiserTicketQuotaViewModel get() {
    // Both providers are asked on every call, so each get returns a new view model. Its
    // dependencies are shared or fresh only as far as the providers' scopes make them.
    return newInstance(userUseCaseProvider.get(), organiserRetrieveQuotaUseCaseProvider.get());
  }

  public static OrganiserTicketQuotaViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrieveTicketQuotaUseCase> organiserRetrieveQuotaUseCaseProvider) {
    return new OrganiserTicketQuotaViewModel_Factory(userUseCaseProvider, organiserRetrieveQuotaUseCaseProvider);
  }

  public static OrganiserTicketQuotaViewModel newInstance(UserUseCase userUseCase,
      OrganiserRetrieveTicketQuotaUseCase organiserRetrieveQuotaUseCase) {
    return new OrganiserTicketQuotaViewModel(userUseCase, organiserRetrieveQuotaUseCase);
  }
}
