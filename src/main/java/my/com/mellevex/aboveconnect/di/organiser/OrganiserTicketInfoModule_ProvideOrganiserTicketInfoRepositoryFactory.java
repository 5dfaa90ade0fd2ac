/*
 * Makes the ticket-info module's repository method usable as a Dagger Factory. create() captures
 * the API provider, get() resolves an API from it on each call, and the static method passes that
 * API to the module object and throws if the repository comes back null.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.remote.OrganiserTicketInfoApi;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.domain.repository.OrganiserTicketInfoRepository;

public final class OrganiserTicketInfoModule_ProvideOrganiserTicketInfoRepositoryFactory implements Factory<OrganiserTicketInfoRepository> {
  private final Provider<OrganiserTicketInfoApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserTicketInfoModule_ProvideOrganiserTicketInfoRepositoryFactory(Provider<OrganiserTicketInfoApi> apiProvider) {
    // There is no null check. A null provider is stored, and it fails with NullPointerException
    // only on the first get().
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganiserTicketInfoRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserTicketInfoRepository(apiProvider.get());
  }

  public static OrganiserTicketInfoModule_ProvideOrganiserTicketInfoRepositoryFactory create(Provider<OrganiserTicketInfoApi> apiProvider) {
    // Each call yields a separate factory bound to the given provider.
    return new OrganiserTicketInfoModule_ProvideOrganiserTicketInfoRepositoryFactory(apiProvider);
  }

  public static OrganiserTicketInfoRepository provideOrganiserTicketInfoRepository(OrganiserTicketInfoApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserTicketInfoModule.INSTANCE.provideOrganiserTicketInfoRepository(api));
  }
}
