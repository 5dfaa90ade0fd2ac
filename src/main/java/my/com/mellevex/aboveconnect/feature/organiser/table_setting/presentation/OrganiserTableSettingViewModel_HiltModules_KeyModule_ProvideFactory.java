/*
 * Dagger factory for KeyModule's boolean entry. get() and provide() both delegate to
 * KeyModule.provide(), and create() always returns the one shared instance.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation;

import dagger.internal.Factory;

public final class OrganiserTableSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganiserTableSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Shares a single instance because the factory has no state and needs no providers.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganiserTableSettingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the singleton until create() first runs. JVM class initialisation
   * makes that first creation thread-safe.
   */
  private static final class InstanceHolder {
    static final OrganiserTableSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganiserTableSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
