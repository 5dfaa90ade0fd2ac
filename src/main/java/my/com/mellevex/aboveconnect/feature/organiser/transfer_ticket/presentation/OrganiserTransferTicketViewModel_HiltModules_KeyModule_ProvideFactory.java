/*
 * Dagger factory for KeyModule's boolean map value. get and provide both forward to
 * KeyModule.provide, which returns true. The factory has no state, so create hands out one shared
 * instance.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.presentation;

import dagger.internal.Factory;

public final class OrganiserTransferTicketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganiserTransferTicketViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganiserTransferTicketViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when this holder class is first initialised, which happens on the first
   * create call.
   */
  private static final class InstanceHolder {
    static final OrganiserTransferTicketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganiserTransferTicketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
