/*
 * Supplies the Boolean marker from KeyModule.provide() to Dagger as a Factory. It keeps no state,
 * so create() returns one shared instance from InstanceHolder. That instance is built when the
 * holder class is first loaded.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.presentation;

import dagger.internal.Factory;

public final class DistributorTransferTicketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DistributorTransferTicketViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DistributorTransferTicketViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DistributorTransferTicketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DistributorTransferTicketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
