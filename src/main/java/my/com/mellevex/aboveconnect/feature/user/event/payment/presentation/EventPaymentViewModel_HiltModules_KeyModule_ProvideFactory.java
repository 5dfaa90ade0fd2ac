/*
 * Serves KeyModule's true value as a Dagger factory, and get delegates to KeyModule.provide.
 * create always returns one shared instance, built when the holder class is first initialised on
 * the first create call.
 */
package my.com.mellevex.aboveconnect.feature.user.event.payment.presentation;

import dagger.internal.Factory;

public final class EventPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventPaymentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EventPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
