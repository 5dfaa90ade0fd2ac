/*
 * Wraps EventViewTransactionViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean> that
 * feeds the view-model key set. The factory holds no state, so create() returns a single instance
 * built lazily by InstanceHolder. Every get() returns the same boxed true value.
 */
package my.com.mellevex.aboveconnect.feature.user.event.view_transaction.presentation;

import dagger.internal.Factory;

public final class EventViewTransactionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventViewTransactionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module method, so the marker value is defined in one place.
    return EventViewTransactionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EventViewTransactionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventViewTransactionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
