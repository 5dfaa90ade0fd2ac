/*
 * Exposes the ticket checker addition API from OrganiserAddTicketCheckerModule.INSTANCE through
 * Dagger's Factory interface. There is no state besides the shared instance, and every get() calls
 * the module anew.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.data.remote.OrganiserAddTicketCheckerApi;

public final class OrganiserAddTicketCheckerModule_ProvideOrganiserAddTicketCheckerApiFactory implements Factory<OrganiserAddTicketCheckerApi> {
  @Override
  public OrganiserAddTicketCheckerApi get() {
    return provideOrganiserAddTicketCheckerApi();
  }

  /**
   * Class initialization runs once, so the first create() builds this instance and later calls
   * reuse it.
   */
  private static final class InstanceHolder {
    static final OrganiserAddTicketCheckerModule_ProvideOrganiserAddTicketCheckerApiFactory INSTANCE = new OrganiserAddTicketCheckerModule_ProvideOrganiserAddTicketCheckerApiFactory();
  }

  public static OrganiserAddTicketCheckerModule_ProvideOrganiserAddTicketCheckerApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrganiserAddTicketCheckerApi provideOrganiserAddTicketCheckerApi() {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserAddTicketCheckerModule.INSTANCE.provideOrganiserAddTicketCheckerApi());
  }
}
