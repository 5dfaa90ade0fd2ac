/*
 * Supplies TicketApi objects by forwarding each request to the TicketModule singleton and refusing
 * null. The factory is stateless and shared through a lazily built instance.
 */
package my.com.mellevex.aboveconnect.di.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.user.ticket.data.remote.TicketApi;

public final class TicketModule_ProvideTicketApiFactory implements Factory<TicketApi> {
  @Override
  public TicketApi get() {
    return provideTicketApi();
  }

  private static final class InstanceHolder {
    static final TicketModule_ProvideTicketApiFactory INSTANCE = new TicketModule_ProvideTicketApiFactory();
  }

  public static TicketModule_ProvideTicketApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if TicketModule returns null, whether reached via get() or called
   * directly.
   */
  public static TicketApi provideTicketApi() {
    return Preconditions.checkNotNullFromProvides(TicketModule.INSTANCE.provideTicketApi());
  }
}
