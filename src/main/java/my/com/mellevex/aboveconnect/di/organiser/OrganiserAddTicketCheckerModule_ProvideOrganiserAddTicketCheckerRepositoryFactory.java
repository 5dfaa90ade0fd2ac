/*
 * Supplies the ticket-checker repository to Dagger: the constructor keeps an API provider, and
 * get() draws an API from it and hands it to the module object's repository method.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.data.remote.OrganiserAddTicketCheckerApi;
import my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.domain.repository.OrganiserAddTicketCheckerRepository;

public final class OrganiserAddTicketCheckerModule_ProvideOrganiserAddTicketCheckerRepositoryFactory implements Factory<OrganiserAddTicketCheckerRepository> {
  /**
   * Not checked for null on entry, so a null provider only fails, with NullPointerException, on
   * the first get().
   */
  private final Provider<OrganiserAddTicketCheckerApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserAddTicketCheckerModule_ProvideOrganiserAddTicketCheckerRepositoryFactory(Provider<OrganiserAddTicketCheckerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganiserAddTicketCheckerRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserAddTicketCheckerRepository(apiProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the API factory's one shared instance, since every
   * factory carries its own provider.
   */
  public static OrganiserAddTicketCheckerModule_ProvideOrganiserAddTicketCheckerRepositoryFactory create(Provider<OrganiserAddTicketCheckerApi> apiProvider) {
    return new OrganiserAddTicketCheckerModule_ProvideOrganiserAddTicketCheckerRepositoryFactory(apiProvider);
  }

  /**
   * Entry for callers already holding an API; the argument goes to the module unchecked, and only
   * the result is checked.
   */
  public static OrganiserAddTicketCheckerRepository provideOrganiserAddTicketCheckerRepository(OrganiserAddTicketCheckerApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserAddTicketCheckerModule.INSTANCE.provideOrganiserAddTicketCheckerRepository(api));
  }
}
