/*
 * Supplies the EventTicketInfoApi that the ticket info repository factory reads from its provider.
 * The value comes from the module and must not be null.
 */
package my.com.mellevex.aboveconnect.di.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.remote.EventTicketInfoApi;

public final class TicketInfoModule_ProvideTicketInfoApiFactory implements Factory<EventTicketInfoApi> {
  @Override
  public EventTicketInfoApi get() {
    // Nothing is cached, so every get() call reaches the module.
    return provideTicketInfoApi();
  }

  private static final class InstanceHolder {
    static final TicketInfoModule_ProvideTicketInfoApiFactory INSTANCE = new TicketInfoModule_ProvideTicketInfoApiFactory();
  }

  public static TicketInfoModule_ProvideTicketInfoApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventTicketInfoApi provideTicketInfoApi() {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(TicketInfoModule.INSTANCE.provideTicketInfoApi());
  }
}
