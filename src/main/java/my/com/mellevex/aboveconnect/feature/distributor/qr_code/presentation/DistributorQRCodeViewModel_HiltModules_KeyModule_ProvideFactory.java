/*
 * Dagger factory for KeyModule's Boolean flag: get() and provide() both delegate to
 * KeyModule.provide(), which returns true. The factory holds no state, so create() hands back one
 * shared instance from a lazily loaded holder class.
 */
package my.com.mellevex.aboveconnect.feature.distributor.qr_code.presentation;

import dagger.internal.Factory;

public final class DistributorQRCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DistributorQRCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DistributorQRCodeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DistributorQRCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DistributorQRCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
