/*
 * Supplies the Boolean marker that KeyModule contributes, through one shared factory instance.
 * Both get and provide end in KeyModule.provide, which returns true.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_token.presentation;

import dagger.internal.Factory;

public final class DistributorTransferTokenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DistributorTransferTokenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance every time, because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DistributorTransferTokenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the singleton only when create first touches it, and JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final DistributorTransferTokenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DistributorTransferTokenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
