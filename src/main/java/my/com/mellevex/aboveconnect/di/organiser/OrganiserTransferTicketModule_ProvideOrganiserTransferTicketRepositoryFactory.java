/*
 * Adapts the module's repository binding to Dagger's Factory interface. A component builds it
 * through create(apiProvider). Each get() then pulls an API from that provider and hands it to the
 * static provideOrganiserTransferTicketRepository, which calls the module object and checks the
 * result. A caller that already holds an API can call the static method directly.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.remote.OrganiserTransferTicketApi;
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.domain.repository.OrganiserTransferTicketRepository;

public final class OrganiserTransferTicketModule_ProvideOrganiserTransferTicketRepositoryFactory implements Factory<OrganiserTransferTicketRepository> {
  /**
   * Whether every repository sees the same API instance depends on the provider passed in, not on
   * this class.
   */
  private final Provider<OrganiserTransferTicketApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserTransferTicketModule_ProvideOrganiserTransferTicketRepositoryFactory(Provider<OrganiserTransferTicketApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganiserTransferTicketRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserTransferTicketRepository(apiProvider.get());
  }

  public static OrganiserTransferTicketModule_ProvideOrganiserTransferTicketRepositoryFactory create(Provider<OrganiserTransferTicketApi> apiProvider) {
    // The API factory hands out one shared instance, but this returns a new factory per call
    // because each one carries its own provider.
    return new OrganiserTransferTicketModule_ProvideOrganiserTransferTicketRepositoryFactory(apiProvider);
  }

  public static OrganiserTransferTicketRepository provideOrganiserTransferTicketRepository(OrganiserTransferTicketApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserTransferTicketModule.INSTANCE.provideOrganiserTransferTicketRepository(api));
  }
}
