/*
 * Presents KeyModule.provide as a Dagger factory of Boolean: get() and provide() both delegate to
 * KeyModule, and create() returns one shared instance.
 */
package my.com.mellevex.aboveconnect.feature.auth.reset_password.presentation;

import dagger.internal.Factory;

public final class ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResetPasswordViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, under the JVM's class initialisation lock, the first time create()
   * touches this holder.
   */
  private static final class InstanceHolder {
    static final ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
