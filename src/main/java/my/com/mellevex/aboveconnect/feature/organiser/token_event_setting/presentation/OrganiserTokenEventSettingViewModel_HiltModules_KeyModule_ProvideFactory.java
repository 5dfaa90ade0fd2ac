/*
 * Dagger factory for the key-set marker. get() and the static provide() both return
 * KeyModule.provide(), which is always true, and create() returns one shared instance.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation;

import dagger.internal.Factory;

public final class OrganiserTokenEventSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganiserTokenEventSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganiserTokenEventSettingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialisation of this holder builds the shared instance lazily, on the first create()
   * call, and only once.
   */
  private static final class InstanceHolder {
    static final OrganiserTokenEventSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganiserTokenEventSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
