/*
 * Stores the view model's class name for the binds map key, plus an unused field that references
 * the view model type.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation;

public final class CreateTicketEventViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.CreateTicketEventViewModel";

  @SuppressWarnings("unused")
  static CreateTicketEventViewModel keepFieldType;
}
