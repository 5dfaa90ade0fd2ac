/*
 * Holds the fully qualified view model class name as the lazy class key for BindsModule's entry.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_list.presentation;

public final class EventTicketListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EventTicketListViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.user.event.ticket_list.presentation.EventTicketListViewModel";
}
