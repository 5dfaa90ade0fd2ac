/*
 * Adapts KeyModule.provide to Dagger's Factory<Boolean>. get() returns true boxed as a Boolean,
 * and create() hands out a single shared factory instance rather than making new ones.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.presentation;

import dagger.internal.Factory;

public final class OrganiserAddTicketCheckerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganiserAddTicketCheckerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganiserAddTicketCheckerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This nested holder is initialized by the JVM on first access from create(), giving one lazily
   * built instance with no explicit synchronization.
   */
  private static final class InstanceHolder {
    static final OrganiserAddTicketCheckerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganiserAddTicketCheckerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
