/*
 * Builds OrganiserTicketMenuViewModel objects for Dagger from five providers: a user use case, an
 * event-retrieval use case, a ticket status toggle use case, a check for an SPAY dependency, and
 * an SPAY repeat-order use case. The constructor only stores the providers. get() resolves all
 * five and passes them to newInstance, which calls the view model constructor. The static create
 * and newInstance let generated component code either keep the factory or construct the view model
 * directly from dependencies it has already resolved.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.CheckSPAYExistsUseCase;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.domain.use_case.OrganiserRetrieveTicketEventUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.domain.use_case.OrganiserTicketToggleStatusUseCase;
import my.com.mellevex.aboveconnect.feature.payment_spay.domain.use_case.SPAYRepeatOrderUseCase;

public final class OrganiserTicketMenuViewModel_Factory implements Factory<OrganiserTicketMenuViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<OrganiserRetrieveTicketEventUseCase> organiserRetrieveEventUseCaseProvider;

  private final Provider<OrganiserTicketToggleStatusUseCase> organiserToggleStatusUseCaseProvider;

  /**
   * Comes from the core domain layer, while the repeat-order provider below comes from the
   * payment_spay feature package, so the ticket menu depends on that feature.
   */
  private final Provider<CheckSPAYExistsUseCase> checkSPAYExistsUseCaseProvider;

  private final Provider<SPAYRepeatOrderUseCase> spayRepeatOrderUseCaseProvider;

  public OrganiserTicketMenuViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrieveTicketEventUseCase> organiserRetrieveEventUseCaseProvider,
      Provider<OrganiserTicketToggleStatusUseCase> organiserToggleStatusUseCaseProvider,
      Provider<CheckSPAYExistsUseCase> checkSPAYExistsUseCaseProvider,
      Provider<SPAYRepeatOrderUseCase> spayRepeatOrderUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.organiserRetrieveEventUseCaseProvider = organiserRetrieveEventUseCaseProvider;
    this.organiserToggleStatusUseCaseProvider = organiserToggleStatusUseCaseProvider;
    this.checkSPAYExistsUseCaseProvider = checkSPAYExistsUseCaseProvider;
    this.spayRepeatOrderUseCaseProvider = spayRepeatOrderUseCaseProvider;
  }

  @Override
  public OrganiserTicketMenuViewModel get() {
    // Each call asks all five providers again, in constructor parameter order; any sharing between
    // view models depends on how each provider is scoped.
    return newInstance(userUseCaseProvider.get(), organiserRetrieveEventUseCaseProvider.get(), organiserToggleStatusUseCaseProvider.get(), checkSPAYExistsUseCaseProvider.get(), spayRepeatOrderUseCaseProvider.get());
  }

  public static OrganiserTicketMenuViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrieveTicketEventUseCase> organiserRetrieveEventUseCaseProvider,
      Provider<OrganiserTicketToggleStatusUseCase> organiserToggleStatusUseCaseProvider,
      Provider<CheckSPAYExistsUseCase> checkSPAYExistsUseCaseProvider,
      Provider<SPAYRepeatOrderUseCase> spayRepeatOrderUseCaseProvider) {
    // Stores the providers without calling them, so no dependency is created while the factory is
    // being built.
    return new OrganiserTicketMenuViewModel_Factory(userUseCaseProvider, organiserRetrieveEventUseCaseProvider, organiserToggleStatusUseCaseProvider, checkSPAYExistsUseCaseProvider, spayRepeatOrderUseCaseProvider);
  }

  public static OrganiserTicketMenuViewModel newInstance(UserUseCase userUseCase,
      OrganiserRetrieveTicketEventUseCase organiserRetrieveEventUseCase,
      OrganiserTicketToggleStatusUseCase organiserToggleStatusUseCase,
      CheckSPAYExistsUseCase checkSPAYExistsUseCase, SPAYRepeatOrderUseCase spayRepeatOrderUseCase) {
    // Arguments are passed positionally. Several are distinct use-case types, so a reordered
    // constructor would fail to compile rather than silently swap values.
    return new OrganiserTicketMenuViewModel(userUseCase, organiserRetrieveEventUseCase, organiserToggleStatusUseCase, checkSPAYExistsUseCase, spayRepeatOrderUseCase);
  }
}
