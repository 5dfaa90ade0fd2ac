/*
 * Exposes TicketEventInfoViewModel_HiltModules.KeyModule.provide() as a Dagger Factory<Boolean>:
 * create() returns one shared instance held by a holder class that the JVM initializes on first
 * use, and get() boxes the true value returned by provide().
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation;

import dagger.internal.Factory;

public final class TicketEventInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TicketEventInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TicketEventInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TicketEventInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TicketEventInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
