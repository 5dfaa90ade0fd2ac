/*
 * Supplies the ticket event API from ViewTicketEventModule.INSTANCE through Dagger's Factory
 * interface. get() forwards to the static provide method, which can also be called without a
 * factory instance.
 */
package my.com.mellevex.aboveconnect.di.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.data.remote.ViewTicketEventApi;

public final class ViewTicketEventModule_ProvideViewTicketEventApiFactory implements Factory<ViewTicketEventApi> {
  @Override
  public ViewTicketEventApi get() {
    return provideViewTicketEventApi();
  }

  /**
   * Class initialization creates the instance once, on first use of create(), and all later calls
   * share it.
   */
  private static final class InstanceHolder {
    static final ViewTicketEventModule_ProvideViewTicketEventApiFactory INSTANCE = new ViewTicketEventModule_ProvideViewTicketEventApiFactory();
  }

  public static ViewTicketEventModule_ProvideViewTicketEventApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewTicketEventApi provideViewTicketEventApi() {
    // A null from the module becomes a NullPointerException here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(ViewTicketEventModule.INSTANCE.provideViewTicketEventApi());
  }
}
