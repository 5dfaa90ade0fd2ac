/*
 * Adapts KeyModule.provide() to a Dagger Factory of Boolean. get() boxes the always-true result,
 * and create() returns the one instance held in InstanceHolder, which is built when the holder
 * class first loads.
 */
package my.com.mellevex.aboveconnect.feature.merchant.menu.presentation;

import dagger.internal.Factory;

public final class MerchantMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MerchantMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MerchantMenuViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MerchantMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MerchantMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
