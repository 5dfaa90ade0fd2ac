/*
 * Exposes the ticket checker API from OrganiserTicketCheckerModule.INSTANCE as a Dagger Factory.
 * get() forwards to the static provide method, so both paths share the same module call and null
 * check.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.data.remote.OrganiserTicketCheckerApi;

public final class OrganiserTicketCheckerModule_ProvideOrganiserTicketCheckerApiFactory implements Factory<OrganiserTicketCheckerApi> {
  @Override
  public OrganiserTicketCheckerApi get() {
    return provideOrganiserTicketCheckerApi();
  }

  /**
   * Built once, the first time create() is called, through class initialization.
   */
  private static final class InstanceHolder {
    static final OrganiserTicketCheckerModule_ProvideOrganiserTicketCheckerApiFactory INSTANCE = new OrganiserTicketCheckerModule_ProvideOrganiserTicketCheckerApiFactory();
  }

  public static OrganiserTicketCheckerModule_ProvideOrganiserTicketCheckerApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrganiserTicketCheckerApi provideOrganiserTicketCheckerApi() {
    // Each call reaches the module. A null result throws a NullPointerException instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(OrganiserTicketCheckerModule.INSTANCE.provideOrganiserTicketCheckerApi());
  }
}
