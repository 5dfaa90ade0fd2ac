/*
 * Supplies the EventTicketListApi that the ticket list repository factory takes through its
 * provider. The module creates the value, and null is rejected.
 */
package my.com.mellevex.aboveconnect.di.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.data.remote.EventTicketListApi;

public final class ListTicketModule_ProvideListTicketApiFactory implements Factory<EventTicketListApi> {
  @Override
  public EventTicketListApi get() {
    // The module runs again on each get() call.
    return provideListTicketApi();
  }

  private static final class InstanceHolder {
    static final ListTicketModule_ProvideListTicketApiFactory INSTANCE = new ListTicketModule_ProvideListTicketApiFactory();
  }

  public static ListTicketModule_ProvideListTicketApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventTicketListApi provideListTicketApi() {
    // A NullPointerException here means the module returned null.
    return Preconditions.checkNotNullFromProvides(ListTicketModule.INSTANCE.provideListTicketApi());
  }
}
