/*
 * Supplies the key-set entry for MerchantQRCodeViewModel. create() returns a single shared
 * factory, and get() forwards to KeyModule.provide(), which returns true.
 */
package my.com.mellevex.aboveconnect.feature.merchant.qr_code.presentation;

import dagger.internal.Factory;

public final class MerchantQRCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MerchantQRCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MerchantQRCodeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, on first access through create(), under the JVM's class-initialization
   * lock.
   */
  private static final class InstanceHolder {
    static final MerchantQRCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MerchantQRCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
