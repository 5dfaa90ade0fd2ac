/*
 * Supplies OrganiserTicketTypeApi objects to the dependency graph by forwarding each request to
 * the OrganiserTicketTypeModule singleton and rejecting a null result. The factory holds no state
 * and is shared through one lazily built instance.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_type.data.remote.OrganiserTicketTypeApi;

public final class OrganiserTicketTypeModule_ProvideOrganiserTicketTypeApiFactory implements Factory<OrganiserTicketTypeApi> {
  @Override
  public OrganiserTicketTypeApi get() {
    return provideOrganiserTicketTypeApi();
  }

  private static final class InstanceHolder {
    static final OrganiserTicketTypeModule_ProvideOrganiserTicketTypeApiFactory INSTANCE = new OrganiserTicketTypeModule_ProvideOrganiserTicketTypeApiFactory();
  }

  public static OrganiserTicketTypeModule_ProvideOrganiserTicketTypeApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module hands back null.
   */
  public static OrganiserTicketTypeApi provideOrganiserTicketTypeApi() {
    return Preconditions.checkNotNullFromProvides(OrganiserTicketTypeModule.INSTANCE.provideOrganiserTicketTypeApi());
  }
}
