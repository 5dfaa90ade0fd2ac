/*
 * Supplies KeyModule's true flag as a Dagger Factory of Boolean. create returns one shared
 * instance held in a nested holder class, which the JVM initializes on first access. Both get and
 * provide return the value from KeyModule.provide.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_checker.presentation;

import dagger.internal.Factory;

public final class CheckerTicketCheckerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CheckerTicketCheckerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CheckerTicketCheckerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CheckerTicketCheckerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckerTicketCheckerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
