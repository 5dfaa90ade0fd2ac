/*
 * Serves KeyModule's true value as a Dagger factory, and get delegates to KeyModule.provide.
 * create always returns one shared instance, built when the holder class is first initialised on
 * the first create call.
 */
package my.com.mellevex.aboveconnect.feature.user.event.merchant.presentation;

import dagger.internal.Factory;

public final class EventMerchantViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventMerchantViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventMerchantViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EventMerchantViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventMerchantViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
