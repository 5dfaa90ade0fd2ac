package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation;

public final class TicketEventInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation.TicketEventInfoViewModel";

  /**
   * Referencing the type keeps the class tied to the key string, which must stay this ViewModel's
   * fully qualified name.
   */
  static TicketEventInfoViewModel keepFieldType;
}
