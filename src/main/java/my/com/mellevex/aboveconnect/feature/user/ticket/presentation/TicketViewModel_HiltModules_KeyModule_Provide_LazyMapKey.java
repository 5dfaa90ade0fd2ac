/*
 * Holds the class-name string that keys the KeyModule map entry, plus a typed TicketViewModel
 * field.
 */
package my.com.mellevex.aboveconnect.feature.user.ticket.presentation;

public final class TicketViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.user.ticket.presentation.TicketViewModel";

  static TicketViewModel keepFieldType;
}
