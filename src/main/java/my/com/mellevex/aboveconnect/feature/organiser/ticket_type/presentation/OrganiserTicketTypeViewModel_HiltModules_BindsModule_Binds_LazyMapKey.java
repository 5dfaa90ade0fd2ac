/*
 * Names the binds entry's lazy map key by the view model's fully qualified class name, and
 * keepFieldType holds a typed reference to that class.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_type.presentation;

public final class OrganiserTicketTypeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OrganiserTicketTypeViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.ticket_type.presentation.OrganiserTicketTypeViewModel";
}
