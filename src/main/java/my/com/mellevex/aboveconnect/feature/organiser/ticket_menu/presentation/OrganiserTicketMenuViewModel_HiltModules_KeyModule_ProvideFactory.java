/*
 * Exposes KeyModule.provide() as a stateless Dagger Factory, so the key-set entry for
 * OrganiserTicketMenuViewModel can be supplied; get() boxes the constant returned by provide().
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation;

import dagger.internal.Factory;

public final class OrganiserTicketMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganiserTicketMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance serves all callers, because the factory holds no state; the holder class
    // creates it on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganiserTicketMenuViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OrganiserTicketMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganiserTicketMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
