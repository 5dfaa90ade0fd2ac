/*
 * Builds the repository on demand for Dagger. The factory stores a Provider of the API, and get()
 * resolves it and calls the static provide method, which forwards to the module object. Callers
 * that already hold an API can call that static method directly.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_type.data.remote.OrganiserTicketTypeApi;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_type.domain.repository.OrganiserTicketTypeRepository;

public final class OrganiserTicketTypeModule_ProvideOrganiserTicketTypeRepositoryFactory implements Factory<OrganiserTicketTypeRepository> {
  /**
   * This field is the factory's only state. Each get() call reads it, so the repository built
   * depends on what this provider yields at that moment.
   */
  private final Provider<OrganiserTicketTypeApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserTicketTypeModule_ProvideOrganiserTicketTypeRepositoryFactory(Provider<OrganiserTicketTypeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganiserTicketTypeRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserTicketTypeRepository(apiProvider.get());
  }

  public static OrganiserTicketTypeModule_ProvideOrganiserTicketTypeRepositoryFactory create(Provider<OrganiserTicketTypeApi> apiProvider) {
    return new OrganiserTicketTypeModule_ProvideOrganiserTicketTypeRepositoryFactory(apiProvider);
  }

  /**
   * The module's non-null Kotlin parameter throws if api is null.
   */
  public static OrganiserTicketTypeRepository provideOrganiserTicketTypeRepository(OrganiserTicketTypeApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserTicketTypeModule.INSTANCE.provideOrganiserTicketTypeRepository(api));
  }
}
