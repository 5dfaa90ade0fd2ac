/*
 * Dagger factory for the KeyModule boolean entry. get() boxes the constant from KeyModule.provide,
 * and create hands back one shared instance.
 */
package my.com.mellevex.aboveconnect.feature.distributor.history.presentation;

import dagger.internal.Factory;

public final class DistributorHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DistributorHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DistributorHistoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating the single instance until create first touches it, relying on the
   * JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    static final DistributorHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DistributorHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
