/*
 * Provides the constant true for the view model's key-set entry. create() returns one shared
 * factory held in a nested holder class, which the JVM initializes on first access.
 */
package my.com.mellevex.aboveconnect.feature.user.account_info.presentation;

import dagger.internal.Factory;

public final class AccountSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the boolean into a Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static AccountSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountSettingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AccountSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
