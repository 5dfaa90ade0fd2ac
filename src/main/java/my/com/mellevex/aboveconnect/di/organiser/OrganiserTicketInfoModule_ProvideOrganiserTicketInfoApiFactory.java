/*
 * Exposes the ticket info API from OrganiserTicketInfoModule.INSTANCE through Dagger's Factory
 * interface. With no inputs and no state, one shared instance from create() serves every caller.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.remote.OrganiserTicketInfoApi;

public final class OrganiserTicketInfoModule_ProvideOrganiserTicketInfoApiFactory implements Factory<OrganiserTicketInfoApi> {
  @Override
  public OrganiserTicketInfoApi get() {
    return provideOrganiserTicketInfoApi();
  }

  /**
   * Class initialization runs once, so this instance is made on the first create() call and reused
   * after that.
   */
  private static final class InstanceHolder {
    static final OrganiserTicketInfoModule_ProvideOrganiserTicketInfoApiFactory INSTANCE = new OrganiserTicketInfoModule_ProvideOrganiserTicketInfoApiFactory();
  }

  public static OrganiserTicketInfoModule_ProvideOrganiserTicketInfoApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrganiserTicketInfoApi provideOrganiserTicketInfoApi() {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserTicketInfoModule.INSTANCE.provideOrganiserTicketInfoApi());
  }
}
