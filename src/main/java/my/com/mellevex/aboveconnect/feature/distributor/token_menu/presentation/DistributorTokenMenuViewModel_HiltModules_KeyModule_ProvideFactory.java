/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, with one shared instance returned by
 * create().
 */
package my.com.mellevex.aboveconnect.feature.distributor.token_menu.presentation;

import dagger.internal.Factory;

public final class DistributorTokenMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the result of provide(), which delegates to KeyModule.provide and so yields true.
    return provide();
  }

  public static DistributorTokenMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DistributorTokenMenuViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first create() call, and class initialization rules
   * make that single instance visible to all threads.
   */
  private static final class InstanceHolder {
    static final DistributorTokenMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DistributorTokenMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
