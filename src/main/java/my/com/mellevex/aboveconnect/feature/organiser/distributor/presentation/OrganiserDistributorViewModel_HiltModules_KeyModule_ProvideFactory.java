/*
 * Dagger factory for the key module's provide method: get() boxes the boolean from
 * KeyModule.provide, which returns true.
 */
package my.com.mellevex.aboveconnect.feature.organiser.distributor.presentation;

import dagger.internal.Factory;

public final class OrganiserDistributorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganiserDistributorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so create() returns one shared instance, built when
    // InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganiserDistributorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OrganiserDistributorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganiserDistributorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
