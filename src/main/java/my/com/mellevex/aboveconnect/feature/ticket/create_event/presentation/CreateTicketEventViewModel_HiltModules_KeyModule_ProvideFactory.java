/*
 * Serves the KeyModule marker value to Dagger. Both get and the static provide return whatever
 * KeyModule.provide returns, and get returns it boxed.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation;

import dagger.internal.Factory;

public final class CreateTicketEventViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateTicketEventViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created lazily by the holder class on first use; the factory
    // has no state, so one instance is enough.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateTicketEventViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CreateTicketEventViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateTicketEventViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
