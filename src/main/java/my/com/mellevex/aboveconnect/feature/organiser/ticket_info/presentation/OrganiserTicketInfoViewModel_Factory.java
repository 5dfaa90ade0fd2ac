/*
 * Builds OrganiserTicketInfoViewModel objects for Dagger from four providers: a user use case, a
 * standard-input validator, a ticket-info retrieval use case and a ticket-info sell use case. The
 * constructor only stores the providers and resolves none of them. get() asks each provider for a
 * value and passes the four results to newInstance. Generated component code can use the static
 * create to build the factory, or newInstance to construct the view model from dependencies it has
 * already resolved.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_info.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.domain.use_case.OrganiserRetrieveTicketInfoUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.domain.use_case.OrganiserSellTicketInfoUseCase;

public final class OrganiserTicketInfoViewModel_Factory implements Factory<OrganiserTicketInfoViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<OrganiserRetrieveTicketInfoUseCase> retrieveTicketInfoUseCaseProvider;

  private final Provider<OrganiserSellTicketInfoUseCase> sellTicketInfoUseCaseProvider;

  public OrganiserTicketInfoViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<OrganiserRetrieveTicketInfoUseCase> retrieveTicketInfoUseCaseProvider,
      Provider<OrganiserSellTicketInfoUseCase> sellTicketInfoUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.retrieveTicketInfoUseCaseProvider = retrieveTicketInfoUseCaseProvider;
    this.sellTicketInfoUseCaseProvider = sellTicketInfoUseCaseProvider;
  }

  @Override
  public OrganiserTicketInfoViewModel get() {
    // Each call asks every provider again. Whether two view models end up sharing a dependency
    // depends on how that provider is scoped. The get() calls follow the view model constructor's
    // parameter order.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), retrieveTicketInfoUseCaseProvider.get(), sellTicketInfoUseCaseProvider.get());
  }

  public static OrganiserTicketInfoViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<OrganiserRetrieveTicketInfoUseCase> retrieveTicketInfoUseCaseProvider,
      Provider<OrganiserSellTicketInfoUseCase> sellTicketInfoUseCaseProvider) {
    // Hands the providers over unchanged; no dependency is resolved until get() is called.
    return new OrganiserTicketInfoViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, retrieveTicketInfoUseCaseProvider, sellTicketInfoUseCaseProvider);
  }

  public static OrganiserTicketInfoViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput,
      OrganiserRetrieveTicketInfoUseCase retrieveTicketInfoUseCase,
      OrganiserSellTicketInfoUseCase sellTicketInfoUseCase) {
    // The arguments go straight to the constructor in the same order, so a change to that
    // constructor's signature must be mirrored here and in get().
    return new OrganiserTicketInfoViewModel(userUseCase, validateStandardInput, retrieveTicketInfoUseCase, sellTicketInfoUseCase);
  }
}
