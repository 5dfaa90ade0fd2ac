/*
 * Dagger factory for KeyModule's key-set entry. The get method boxes the constant true returned by
 * KeyModule.provide, and create hands out one shared instance because the factory holds no state.
 */
package my.com.mellevex.aboveconnect.feature.merchant.select_event;

import dagger.internal.Factory;

public final class MerchantSelectEventViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MerchantSelectEventViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Built lazily, once, when InstanceHolder first loads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MerchantSelectEventViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MerchantSelectEventViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MerchantSelectEventViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
