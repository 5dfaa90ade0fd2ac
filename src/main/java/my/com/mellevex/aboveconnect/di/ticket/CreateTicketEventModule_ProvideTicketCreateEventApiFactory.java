/*
 * Supplies the CreateTicketEventApi from CreateTicketEventModule to Dagger, and shares one factory
 * instance because it needs no inputs.
 */
package my.com.mellevex.aboveconnect.di.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.ticket.create_event.data.remote.CreateTicketEventApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateTicketEventModule_ProvideTicketCreateEventApiFactory implements Factory<CreateTicketEventApi> {
  @Override
  public CreateTicketEventApi get() {
    return provideTicketCreateEventApi();
  }

  public static CreateTicketEventModule_ProvideTicketCreateEventApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateTicketEventApi provideTicketCreateEventApi() {
    // Throws a NullPointerException when the module method returns null, so code that depends on
    // the api never receives null.
    return Preconditions.checkNotNullFromProvides(CreateTicketEventModule.INSTANCE.provideTicketCreateEventApi());
  }

  private static final class InstanceHolder {
    /**
     * Created once, the first time create() touches InstanceHolder, through the JVM's lazy class
     * initialization.
     */
    static final CreateTicketEventModule_ProvideTicketCreateEventApiFactory INSTANCE = new CreateTicketEventModule_ProvideTicketCreateEventApiFactory();
  }
}
