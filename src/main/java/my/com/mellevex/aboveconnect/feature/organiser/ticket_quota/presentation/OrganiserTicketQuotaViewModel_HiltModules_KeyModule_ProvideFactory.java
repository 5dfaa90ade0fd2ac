/*
 * Supplies the KeyModule's key set entry through Dagger's Factory interface. get boxes the result
 * of provide, which delegates to KeyModule.provide and so is always true.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.presentation;

import dagger.internal.Factory;

public final class OrganiserTicketQuotaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganiserTicketQuotaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so every caller shares one instance that the holder class
    // creates on first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganiserTicketQuotaViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OrganiserTicketQuotaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganiserTicketQuotaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
