/*
 * Produces OrganiserTransferTicketApi values by delegating to the OrganiserTransferTicketModule
 * singleton and rejecting null. One stateless factory instance is shared by every caller of
 * create().
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.remote.OrganiserTransferTicketApi;

public final class OrganiserTransferTicketModule_ProvideOrganiserTransferTicketApiFactory implements Factory<OrganiserTransferTicketApi> {
  @Override
  public OrganiserTransferTicketApi get() {
    return provideOrganiserTransferTicketApi();
  }

  private static final class InstanceHolder {
    static final OrganiserTransferTicketModule_ProvideOrganiserTransferTicketApiFactory INSTANCE = new OrganiserTransferTicketModule_ProvideOrganiserTransferTicketApiFactory();
  }

  /**
   * Always returns the holder's single instance; no new factory is built on later calls.
   */
  public static OrganiserTransferTicketModule_ProvideOrganiserTransferTicketApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Usable without a factory object, since it reads only the module singleton.
   */
  public static OrganiserTransferTicketApi provideOrganiserTransferTicketApi() {
    return Preconditions.checkNotNullFromProvides(OrganiserTransferTicketModule.INSTANCE.provideOrganiserTransferTicketApi());
  }
}
