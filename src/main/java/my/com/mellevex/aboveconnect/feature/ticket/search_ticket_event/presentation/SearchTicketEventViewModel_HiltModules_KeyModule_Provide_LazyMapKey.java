/*
 * Pairs the KeyModule key-set entry with its key: lazyClassKeyName holds
 * SearchTicketEventViewModel's fully qualified class name, and keepFieldType is a typed reference
 * to that class.
 */
package my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.presentation;

public final class SearchTicketEventViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static SearchTicketEventViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.presentation.SearchTicketEventViewModel";
}
