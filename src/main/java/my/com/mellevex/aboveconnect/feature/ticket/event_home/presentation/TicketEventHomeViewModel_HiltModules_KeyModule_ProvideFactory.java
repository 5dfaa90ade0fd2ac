/*
 * Supplies the Boolean key-set marker for TicketEventHomeViewModel by delegating to
 * KeyModule.provide(), which always returns true.
 */
package my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation;

import dagger.internal.Factory;

public final class TicketEventHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TicketEventHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, because the class holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TicketEventHomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only on first access to INSTANCE, so the singleton is created
   * lazily and without locking.
   */
  private static final class InstanceHolder {
    static final TicketEventHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TicketEventHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
