/*
 * Wraps the event-info form module's API method as a stateless Dagger Factory. create() always
 * hands back one shared factory, while get() and the static method both call the module and reject
 * a null API.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.data.remote.OrganiserTicketEventInfoFormApi;

public final class OrganiserTicketEventInfoFormModule_ProvideOrganiserTicketEventInfoFormApiFactory implements Factory<OrganiserTicketEventInfoFormApi> {
  @Override
  public OrganiserTicketEventInfoFormApi get() {
    // Nothing is cached here. Each call builds a new client and proxy through the module, so the
    // reuse promised by @Singleton comes from the component.
    return provideOrganiserTicketEventInfoFormApi();
  }

  /**
   * Single shared instance, created lazily and thread-safely on the first create() call; the
   * factory holds no state.
   */
  private static final class InstanceHolder {
    static final OrganiserTicketEventInfoFormModule_ProvideOrganiserTicketEventInfoFormApiFactory INSTANCE = new OrganiserTicketEventInfoFormModule_ProvideOrganiserTicketEventInfoFormApiFactory();
  }

  public static OrganiserTicketEventInfoFormModule_ProvideOrganiserTicketEventInfoFormApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrganiserTicketEventInfoFormApi provideOrganiserTicketEventInfoFormApi() {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserTicketEventInfoFormModule.INSTANCE.provideOrganiserTicketEventInfoFormApi());
  }
}
