/*
 * Exposes KeyModule.provide() as a stateless Dagger Factory, so the key-set entry for
 * OrganiserTicketInfoViewModel can be supplied; get() boxes the constant returned by provide().
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_info.presentation;

import dagger.internal.Factory;

public final class OrganiserTicketInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganiserTicketInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance serves all callers, because the factory holds no state; the holder class
    // creates it on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganiserTicketInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OrganiserTicketInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganiserTicketInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
