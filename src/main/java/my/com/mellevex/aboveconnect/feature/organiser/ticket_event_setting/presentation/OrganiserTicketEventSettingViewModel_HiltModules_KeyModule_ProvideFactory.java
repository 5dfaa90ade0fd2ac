/*
 * Yields the Boolean true that KeyModule.provide returns, marking
 * OrganiserTicketEventSettingViewModel as present in Hilt's view-model key set. The factory keeps
 * no state, so create() always hands back one shared instance.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation;

import dagger.internal.Factory;

public final class OrganiserTicketEventSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganiserTicketEventSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganiserTicketEventSettingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building INSTANCE until create() first reads it, and the JVM runs that
   * initialization once.
   */
  private static final class InstanceHolder {
    static final OrganiserTicketEventSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganiserTicketEventSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
