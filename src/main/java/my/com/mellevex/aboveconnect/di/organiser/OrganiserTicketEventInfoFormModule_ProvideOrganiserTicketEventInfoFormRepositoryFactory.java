/*
 * Connects the event-info form module's repository method to Dagger's Factory. create() stores the
 * API provider in a new factory. get() asks that provider for an API and feeds it to the static
 * method, which calls the Kotlin module object and turns a null repository into an exception. Code
 * with an API already in hand can call the static method directly.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.data.remote.OrganiserTicketEventInfoFormApi;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.domain.repository.OrganiserTicketEventInfoFormRepository;

public final class OrganiserTicketEventInfoFormModule_ProvideOrganiserTicketEventInfoFormRepositoryFactory implements Factory<OrganiserTicketEventInfoFormRepository> {
  /**
   * Sharing of the API across get() calls depends on this provider, which the component chooses.
   */
  private final Provider<OrganiserTicketEventInfoFormApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserTicketEventInfoFormModule_ProvideOrganiserTicketEventInfoFormRepositoryFactory(Provider<OrganiserTicketEventInfoFormApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganiserTicketEventInfoFormRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserTicketEventInfoFormRepository(apiProvider.get());
  }

  public static OrganiserTicketEventInfoFormModule_ProvideOrganiserTicketEventInfoFormRepositoryFactory create(Provider<OrganiserTicketEventInfoFormApi> apiProvider) {
    return new OrganiserTicketEventInfoFormModule_ProvideOrganiserTicketEventInfoFormRepositoryFactory(apiProvider);
  }

  /**
   * The module method's non-null parameter makes a null api fail with NullPointerException before
   * the repository constructor runs.
   */
  public static OrganiserTicketEventInfoFormRepository provideOrganiserTicketEventInfoFormRepository(OrganiserTicketEventInfoFormApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserTicketEventInfoFormModule.INSTANCE.provideOrganiserTicketEventInfoFormRepository(api));
  }
}
