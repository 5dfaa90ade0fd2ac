/*
 * Exposes the ticket quota API from OrganiserTicketQuotaModule.INSTANCE as a Dagger Factory. get()
 * and the static provide method both run the same module call followed by the null check.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.data.remote.OrganiserTicketQuotaApi;

public final class OrganiserTicketQuotaModule_ProvideOrganiserTicketQuotaApiFactory implements Factory<OrganiserTicketQuotaApi> {
  @Override
  public OrganiserTicketQuotaApi get() {
    return provideOrganiserTicketQuotaApi();
  }

  /**
   * Created once, when create() first reads the holder, because class initialization happens only
   * a single time.
   */
  private static final class InstanceHolder {
    static final OrganiserTicketQuotaModule_ProvideOrganiserTicketQuotaApiFactory INSTANCE = new OrganiserTicketQuotaModule_ProvideOrganiserTicketQuotaApiFactory();
  }

  public static OrganiserTicketQuotaModule_ProvideOrganiserTicketQuotaApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrganiserTicketQuotaApi provideOrganiserTicketQuotaApi() {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserTicketQuotaModule.INSTANCE.provideOrganiserTicketQuotaApi());
  }
}
