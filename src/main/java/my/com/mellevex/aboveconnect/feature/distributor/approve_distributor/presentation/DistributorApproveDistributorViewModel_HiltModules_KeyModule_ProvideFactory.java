/*
 * Exposes KeyModule's provide binding as a Boolean factory. Both get and the static provide
 * delegate to KeyModule.provide, which returns true, and create always hands back one shared
 * instance.
 */
package my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.presentation;

import dagger.internal.Factory;

public final class DistributorApproveDistributorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DistributorApproveDistributorViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DistributorApproveDistributorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initialises this nested class, and so builds the single instance, the
   * first time create reads it.
   */
  private static final class InstanceHolder {
    static final DistributorApproveDistributorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DistributorApproveDistributorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
