/*
 * Exposes TicketEventHomeModule's TicketEventHomeApi as a Dagger factory; with no dependencies,
 * one shared instance is enough.
 */
package my.com.mellevex.aboveconnect.di.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.ticket.event_home.data.remote.TicketEventHomeApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TicketEventHomeModule_ProvideTicketEventHomeApiFactory implements Factory<TicketEventHomeApi> {
  @Override
  public TicketEventHomeApi get() {
    return provideTicketEventHomeApi();
  }

  public static TicketEventHomeModule_ProvideTicketEventHomeApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TicketEventHomeApi provideTicketEventHomeApi() {
    // Every call goes back to the module method; a null return makes checkNotNullFromProvides
    // throw.
    return Preconditions.checkNotNullFromProvides(TicketEventHomeModule.INSTANCE.provideTicketEventHomeApi());
  }

  private static final class InstanceHolder {
    /**
     * Initialized lazily when create() first accesses InstanceHolder, and then reused for every
     * later call.
     */
    static final TicketEventHomeModule_ProvideTicketEventHomeApiFactory INSTANCE = new TicketEventHomeModule_ProvideTicketEventHomeApiFactory();
  }
}
