/*
 * Pairs the BindsModule map entry with its key: lazyClassKeyName holds TicketEventHomeViewModel's
 * fully qualified class name, and keepFieldType is a typed reference to that class.
 */
package my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation;

public final class TicketEventHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static TicketEventHomeViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation.TicketEventHomeViewModel";
}
