/*
 * Supplies the Boolean marker that KeyModule contributes, through one shared factory instance.
 * Both get and provide end in KeyModule.provide, which returns true.
 */
package my.com.mellevex.aboveconnect.feature.distributor.view_ticket.presentation;

import dagger.internal.Factory;

public final class DistributorViewTicketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DistributorViewTicketViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance every time, because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DistributorViewTicketViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder creates the singleton lazily on first use of create, and class initialization makes
   * that thread-safe.
   */
  private static final class InstanceHolder {
    static final DistributorViewTicketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DistributorViewTicketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
