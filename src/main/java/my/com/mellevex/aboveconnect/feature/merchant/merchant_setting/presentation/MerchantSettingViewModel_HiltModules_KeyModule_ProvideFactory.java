/*
 * Supplies the key-set entry for MerchantSettingViewModel as a Factory<Boolean>. create() returns
 * one shared instance, and get() forwards to KeyModule.provide(), which returns true.
 */
package my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.presentation;

import dagger.internal.Factory;

public final class MerchantSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MerchantSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MerchantSettingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized once, when create() first reads INSTANCE, under the JVM's
   * class-initialization lock.
   */
  private static final class InstanceHolder {
    static final MerchantSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MerchantSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
