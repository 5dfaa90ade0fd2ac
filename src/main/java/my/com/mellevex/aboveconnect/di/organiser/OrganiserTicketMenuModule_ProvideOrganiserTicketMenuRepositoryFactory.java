/*
 * Exposes the ticket-menu module's repository method through Dagger's Factory. create() keeps the
 * API provider in a new factory. get() takes an API from the provider and passes it to the static
 * method, which calls the module object and rejects a null repository.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.remote.OrganiserTicketMenuApi;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.domain.repository.OrganiserTicketMenuRepository;

public final class OrganiserTicketMenuModule_ProvideOrganiserTicketMenuRepositoryFactory implements Factory<OrganiserTicketMenuRepository> {
  /**
   * The provider, not this class, decides whether successive get() calls receive the same API.
   */
  private final Provider<OrganiserTicketMenuApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserTicketMenuModule_ProvideOrganiserTicketMenuRepositoryFactory(Provider<OrganiserTicketMenuApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganiserTicketMenuRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserTicketMenuRepository(apiProvider.get());
  }

  public static OrganiserTicketMenuModule_ProvideOrganiserTicketMenuRepositoryFactory create(Provider<OrganiserTicketMenuApi> apiProvider) {
    // Unlike the API factory's shared instance, every call here builds a fresh factory.
    return new OrganiserTicketMenuModule_ProvideOrganiserTicketMenuRepositoryFactory(apiProvider);
  }

  public static OrganiserTicketMenuRepository provideOrganiserTicketMenuRepository(OrganiserTicketMenuApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserTicketMenuModule.INSTANCE.provideOrganiserTicketMenuRepository(api));
  }
}
