/*
 * Exposes the ticket setting API from OrganiserTicketSettingModule.INSTANCE through Dagger's
 * Factory interface. The factory keeps no state and caches nothing, so each get() asks the module
 * again.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.remote.OrganiserTicketSettingApi;

public final class OrganiserTicketSettingModule_ProvideOrganiserTicketSettingApiFactory implements Factory<OrganiserTicketSettingApi> {
  @Override
  public OrganiserTicketSettingApi get() {
    return provideOrganiserTicketSettingApi();
  }

  /**
   * Class initialization builds this instance once, on the first create() call, and every later
   * call returns it.
   */
  private static final class InstanceHolder {
    static final OrganiserTicketSettingModule_ProvideOrganiserTicketSettingApiFactory INSTANCE = new OrganiserTicketSettingModule_ProvideOrganiserTicketSettingApiFactory();
  }

  public static OrganiserTicketSettingModule_ProvideOrganiserTicketSettingApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrganiserTicketSettingApi provideOrganiserTicketSettingApi() {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
    // callers never see null.
    return Preconditions.checkNotNullFromProvides(OrganiserTicketSettingModule.INSTANCE.provideOrganiserTicketSettingApi());
  }
}
