/*
 * Supplies KeyModule's boolean to Dagger through one shared factory instance. Both get() and
 * provide() delegate to KeyModule.provide(), so every call returns true.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation;

import dagger.internal.Factory;

public final class OrganiserTokenMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganiserTokenMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class delays creating the single instance until create() first touches it,
    // relying on JVM lazy class initialisation.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganiserTokenMenuViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OrganiserTokenMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganiserTokenMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
