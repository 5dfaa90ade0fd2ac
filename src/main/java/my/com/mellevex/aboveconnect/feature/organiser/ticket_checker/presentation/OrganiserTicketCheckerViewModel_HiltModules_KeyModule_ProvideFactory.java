/*
 * Dagger factory for KeyModule's boolean entry. get() and provide() both delegate to
 * KeyModule.provide(), and create() always returns the one shared instance.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.presentation;

import dagger.internal.Factory;

public final class OrganiserTicketCheckerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganiserTicketCheckerViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Shares a single instance because the factory holds no state and takes no providers.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganiserTicketCheckerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays building the singleton until create() first runs. JVM class initialisation
   * keeps that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final OrganiserTicketCheckerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganiserTicketCheckerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
