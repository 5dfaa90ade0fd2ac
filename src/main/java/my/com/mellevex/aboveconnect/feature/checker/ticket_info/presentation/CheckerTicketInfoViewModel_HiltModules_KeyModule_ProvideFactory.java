/*
 * Supplies KeyModule's true flag as a Dagger Factory of Boolean. create returns one shared
 * instance from a nested holder class that is initialized on first access. Both get and provide
 * return KeyModule.provide's value.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_info.presentation;

import dagger.internal.Factory;

public final class CheckerTicketInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CheckerTicketInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CheckerTicketInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CheckerTicketInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckerTicketInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
