/*
 * Exposes KeyModule's true key-set entry as a Dagger Factory, through one shared instance that
 * holds no state.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation;

import dagger.internal.Factory;

public final class OrganiserTicketSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result for the Factory interface.
    return provide();
  }

  public static OrganiserTicketSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first use, so INSTANCE is created lazily and only once,
    // with no explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganiserTicketSettingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OrganiserTicketSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganiserTicketSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
