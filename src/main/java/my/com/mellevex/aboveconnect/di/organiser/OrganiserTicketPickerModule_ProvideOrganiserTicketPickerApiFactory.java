/*
 * Exposes the ticket picker API from OrganiserTicketPickerModule.INSTANCE through Dagger's Factory
 * interface. It has no dependencies, so a single lazily built factory serves all callers.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.data.remote.OrganiserTicketPickerApi;

public final class OrganiserTicketPickerModule_ProvideOrganiserTicketPickerApiFactory implements Factory<OrganiserTicketPickerApi> {
  @Override
  public OrganiserTicketPickerApi get() {
    return provideOrganiserTicketPickerApi();
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so all callers share the
   * instance it builds.
   */
  private static final class InstanceHolder {
    static final OrganiserTicketPickerModule_ProvideOrganiserTicketPickerApiFactory INSTANCE = new OrganiserTicketPickerModule_ProvideOrganiserTicketPickerApiFactory();
  }

  public static OrganiserTicketPickerModule_ProvideOrganiserTicketPickerApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrganiserTicketPickerApi provideOrganiserTicketPickerApi() {
    // Each call goes to the module again, and a null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserTicketPickerModule.INSTANCE.provideOrganiserTicketPickerApi());
  }
}
