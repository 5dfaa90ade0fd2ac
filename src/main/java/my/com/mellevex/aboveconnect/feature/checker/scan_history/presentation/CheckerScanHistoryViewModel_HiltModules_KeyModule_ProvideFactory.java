/*
 * Presents KeyModule.provide as a Dagger factory of Boolean: get() and provide() both delegate to
 * KeyModule, and create() returns a single shared instance rather than a new one.
 */
package my.com.mellevex.aboveconnect.feature.checker.scan_history.presentation;

import dagger.internal.Factory;

public final class CheckerScanHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CheckerScanHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CheckerScanHistoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created once, under the JVM's class initialisation lock, on the first call to
   * create().
   */
  private static final class InstanceHolder {
    static final CheckerScanHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckerScanHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
