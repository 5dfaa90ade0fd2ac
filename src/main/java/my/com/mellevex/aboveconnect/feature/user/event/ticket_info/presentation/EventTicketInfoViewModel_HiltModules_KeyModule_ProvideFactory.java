/*
 * Supplies KeyModule's flag as a Dagger factory. create returns one shared instance kept in a
 * nested holder class, which the JVM initialises on first access.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.presentation;

import dagger.internal.Factory;

public final class EventTicketInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventTicketInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventTicketInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EventTicketInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventTicketInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
