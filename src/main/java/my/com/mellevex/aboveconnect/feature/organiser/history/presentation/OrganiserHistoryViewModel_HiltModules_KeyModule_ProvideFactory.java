/*
 * Dagger factory for the key module's provide method: get() boxes the true value returned by
 * KeyModule.provide.
 */
package my.com.mellevex.aboveconnect.feature.organiser.history.presentation;

import dagger.internal.Factory;

public final class OrganiserHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganiserHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so create() returns one shared instance, built when InstanceHolder
    // first loads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganiserHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OrganiserHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganiserHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
