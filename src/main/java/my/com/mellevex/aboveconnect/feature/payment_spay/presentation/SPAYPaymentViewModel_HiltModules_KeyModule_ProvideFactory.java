/*
 * Acts as the Factory<Boolean> for KeyModule's key-set entry: get() and the static provide() both
 * return KeyModule.provide(), which is always true. Because the factory holds no state, create()
 * returns one shared instance kept in a lazily loaded holder class.
 */
package my.com.mellevex.aboveconnect.feature.payment_spay.presentation;

import dagger.internal.Factory;

public final class SPAYPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SPAYPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SPAYPaymentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SPAYPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SPAYPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
