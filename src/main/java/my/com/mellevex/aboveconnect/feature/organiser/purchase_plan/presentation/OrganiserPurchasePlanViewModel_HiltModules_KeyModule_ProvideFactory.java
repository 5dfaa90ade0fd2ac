/*
 * Supplies the KeyModule key-set entry as a Dagger factory. It holds no state, so create() returns
 * one shared instance and get() forwards to KeyModule.provide().
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.presentation;

import dagger.internal.Factory;

public final class OrganiserPurchasePlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganiserPurchasePlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganiserPurchasePlanViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder builds the shared instance only when create() first touches it.
   */
  private static final class InstanceHolder {
    static final OrganiserPurchasePlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganiserPurchasePlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
