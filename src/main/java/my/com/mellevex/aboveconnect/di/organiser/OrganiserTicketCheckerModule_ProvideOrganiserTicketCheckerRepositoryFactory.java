/*
 * Turns the ticket-checker module's repository method into a Dagger Factory. The component calls
 * create() with the API provider. Each get() then fetches an API from that provider and hands it
 * to the static method, which calls the module object and refuses a null result.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.data.remote.OrganiserTicketCheckerApi;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.domain.repository.OrganiserTicketCheckerRepository;

public final class OrganiserTicketCheckerModule_ProvideOrganiserTicketCheckerRepositoryFactory implements Factory<OrganiserTicketCheckerRepository> {
  private final Provider<OrganiserTicketCheckerApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserTicketCheckerModule_ProvideOrganiserTicketCheckerRepositoryFactory(Provider<OrganiserTicketCheckerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganiserTicketCheckerRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserTicketCheckerRepository(apiProvider.get());
  }

  public static OrganiserTicketCheckerModule_ProvideOrganiserTicketCheckerRepositoryFactory create(Provider<OrganiserTicketCheckerApi> apiProvider) {
    // A new factory per call, unlike the stateless API factory, since each one keeps its own
    // provider.
    return new OrganiserTicketCheckerModule_ProvideOrganiserTicketCheckerRepositoryFactory(apiProvider);
  }

  /**
   * A null api throws NullPointerException from Kotlin's parameter check on the module method,
   * before any repository is built.
   */
  public static OrganiserTicketCheckerRepository provideOrganiserTicketCheckerRepository(OrganiserTicketCheckerApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserTicketCheckerModule.INSTANCE.provideOrganiserTicketCheckerRepository(api));
  }
}
