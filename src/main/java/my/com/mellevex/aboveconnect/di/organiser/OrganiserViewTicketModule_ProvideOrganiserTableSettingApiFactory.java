/*
 * Supplies OrganiserTableSettingApi objects, taken from the OrganiserViewTicketModule singleton,
 * to injection sites. The factory is stateless and shared, and each request calls the module
 * again.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.remote.OrganiserTableSettingApi;

public final class OrganiserViewTicketModule_ProvideOrganiserTableSettingApiFactory implements Factory<OrganiserTableSettingApi> {
  @Override
  public OrganiserTableSettingApi get() {
    return provideOrganiserTableSettingApi();
  }

  private static final class InstanceHolder {
    static final OrganiserViewTicketModule_ProvideOrganiserTableSettingApiFactory INSTANCE = new OrganiserViewTicketModule_ProvideOrganiserTableSettingApiFactory();
  }

  public static OrganiserViewTicketModule_ProvideOrganiserTableSettingApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Reads OrganiserViewTicketModule.INSTANCE; a null result raises NullPointerException before any
   * consumer sees it.
   */
  public static OrganiserTableSettingApi provideOrganiserTableSettingApi() {
    return Preconditions.checkNotNullFromProvides(OrganiserViewTicketModule.INSTANCE.provideOrganiserTableSettingApi());
  }
}
