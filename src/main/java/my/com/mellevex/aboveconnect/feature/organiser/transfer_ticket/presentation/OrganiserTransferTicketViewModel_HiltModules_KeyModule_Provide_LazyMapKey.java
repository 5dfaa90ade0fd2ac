/*
 * Holds the view model's fully qualified class name as a string key for the KeyModule map entry.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.presentation;

public final class OrganiserTransferTicketViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.presentation.OrganiserTransferTicketViewModel";

  static OrganiserTransferTicketViewModel keepFieldType;
}
