/*
 * Exposes the ticket menu API from OrganiserTicketMenuModule.INSTANCE as a Dagger Factory. get()
 * delegates to the static provide method, which asks the module anew on each call.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.remote.OrganiserTicketMenuApi;

public final class OrganiserTicketMenuModule_ProvideOrganiserTicketMenuApiFactory implements Factory<OrganiserTicketMenuApi> {
  @Override
  public OrganiserTicketMenuApi get() {
    return provideOrganiserTicketMenuApi();
  }

  /**
   * The nested holder delays creating the single shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    static final OrganiserTicketMenuModule_ProvideOrganiserTicketMenuApiFactory INSTANCE = new OrganiserTicketMenuModule_ProvideOrganiserTicketMenuApiFactory();
  }

  public static OrganiserTicketMenuModule_ProvideOrganiserTicketMenuApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrganiserTicketMenuApi provideOrganiserTicketMenuApi() {
    // A null module result becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(OrganiserTicketMenuModule.INSTANCE.provideOrganiserTicketMenuApi());
  }
}
