/*
 * Supplies the KeyModule boolean to Dagger. create() returns one shared instance from a nested
 * holder class, which is created on first access. get() boxes the constant true that
 * KeyModule.provide() returns.
 */
package my.com.mellevex.aboveconnect.feature.user.ticket.presentation;

import dagger.internal.Factory;

public final class TicketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TicketViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TicketViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TicketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TicketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
