/*
 * Stores the view model's class name for the key set map key, plus an unused field that references
 * the view model type.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation;

public final class CreateTicketEventViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.CreateTicketEventViewModel";

  @SuppressWarnings("unused")
  static CreateTicketEventViewModel keepFieldType;
}
