/*
 * Dagger factory for the KeyModule boolean entry. get() boxes the constant from KeyModule.provide,
 * and create returns one shared instance.
 */
package my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.presentation;

import dagger.internal.Factory;

public final class DistributorSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DistributorSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DistributorSettingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the single instance until create first touches it, using the
   * JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    static final DistributorSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DistributorSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
