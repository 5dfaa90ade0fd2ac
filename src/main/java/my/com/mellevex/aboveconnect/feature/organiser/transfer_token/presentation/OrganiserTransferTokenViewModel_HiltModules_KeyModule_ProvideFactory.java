/*
 * Exposes KeyModule.provide as a Factory<Boolean>. create returns one shared instance held in a
 * nested class, and get() returns the boxed true result from KeyModule.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_token.presentation;

import dagger.internal.Factory;

public final class OrganiserTransferTokenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganiserTransferTokenViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganiserTransferTokenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on first access, which gives a lazily created singleton
   * without explicit locking.
   */
  private static final class InstanceHolder {
    static final OrganiserTransferTokenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganiserTransferTokenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
