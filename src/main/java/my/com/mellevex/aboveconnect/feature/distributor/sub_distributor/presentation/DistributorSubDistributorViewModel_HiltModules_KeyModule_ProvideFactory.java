/*
 * Dagger factory for KeyModule's Boolean flag: both get() and the static provide() delegate to
 * KeyModule.provide(), so the value is always true. Having no fields, it is shared: create()
 * returns a single instance built lazily by the nested holder class.
 */
package my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.presentation;

import dagger.internal.Factory;

public final class DistributorSubDistributorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DistributorSubDistributorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DistributorSubDistributorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DistributorSubDistributorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DistributorSubDistributorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
