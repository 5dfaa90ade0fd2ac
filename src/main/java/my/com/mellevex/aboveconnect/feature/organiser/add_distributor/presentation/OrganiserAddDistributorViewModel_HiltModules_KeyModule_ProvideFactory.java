/*
 * Dagger factory for KeyModule's key-set entry. The get method boxes the constant true from
 * KeyModule.provide, and create returns one shared instance because the factory keeps no state.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_distributor.presentation;

import dagger.internal.Factory;

public final class OrganiserAddDistributorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganiserAddDistributorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Built lazily, once, when InstanceHolder first loads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganiserAddDistributorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OrganiserAddDistributorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganiserAddDistributorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
