/*
 * Supplies OrganiserTicketCheckerViewModel's qualified class name as KeyModule's lazy map key. The
 * typed static field keeps a reference to the class.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.presentation;

public final class OrganiserTicketCheckerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OrganiserTicketCheckerViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.presentation.OrganiserTicketCheckerViewModel";
}
