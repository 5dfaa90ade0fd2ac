/*
 * Supplies KeyModule's marker value for SelectEventViewModel as a Dagger factory. get and provide
 * both delegate to KeyModule.provide, and create always returns the one shared instance held in
 * InstanceHolder, built on first use.
 */
package my.com.mellevex.aboveconnect.feature.user.select_event.presentation;

import dagger.internal.Factory;

public final class SelectEventViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectEventViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectEventViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SelectEventViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectEventViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
