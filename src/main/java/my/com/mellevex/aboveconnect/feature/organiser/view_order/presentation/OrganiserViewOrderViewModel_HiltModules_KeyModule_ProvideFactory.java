/*
 * Supplies the constant true for the view model's key-set entry by delegating to
 * KeyModule.provide().
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_order.presentation;

import dagger.internal.Factory;

public final class OrganiserViewOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganiserViewOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same instance, created once when InstanceHolder is first loaded; the
    // factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganiserViewOrderViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OrganiserViewOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganiserViewOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
