/*
 * Supplies the Boolean key-set marker for SearchTicketEventViewModel by delegating to
 * KeyModule.provide(), which always returns true.
 */
package my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.presentation;

import dagger.internal.Factory;

public final class SearchTicketEventViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchTicketEventViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The class holds no state, so one shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchTicketEventViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on first access, which gives a lazy singleton without explicit
   * synchronization.
   */
  private static final class InstanceHolder {
    static final SearchTicketEventViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchTicketEventViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
