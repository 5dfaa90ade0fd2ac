/*
 * Bridges Dagger's Factory interface to the module's repository provider. create() returns a new
 * factory around the API Provider. get() resolves that provider and passes the API to the static
 * method, which delegates to the module object and checks the result.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.remote.OrganiserTicketSettingApi;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.domain.repository.OrganiserTicketSettingRepository;

public final class OrganiserTicketSettingModule_ProvideOrganiserTicketSettingRepositoryFactory implements Factory<OrganiserTicketSettingRepository> {
  private final Provider<OrganiserTicketSettingApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserTicketSettingModule_ProvideOrganiserTicketSettingRepositoryFactory(Provider<OrganiserTicketSettingApi> apiProvider) {
    // Nothing is checked here, so a null provider only fails later, inside get().
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganiserTicketSettingRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserTicketSettingRepository(apiProvider.get());
  }

  /**
   * Unlike the API factories, which hand out one shared instance, this returns a new factory per
   * call because each factory holds its own provider.
   */
  public static OrganiserTicketSettingModule_ProvideOrganiserTicketSettingRepositoryFactory create(Provider<OrganiserTicketSettingApi> apiProvider) {
    return new OrganiserTicketSettingModule_ProvideOrganiserTicketSettingRepositoryFactory(apiProvider);
  }

  public static OrganiserTicketSettingRepository provideOrganiserTicketSettingRepository(OrganiserTicketSettingApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserTicketSettingModule.INSTANCE.provideOrganiserTicketSettingRepository(api));
  }
}
