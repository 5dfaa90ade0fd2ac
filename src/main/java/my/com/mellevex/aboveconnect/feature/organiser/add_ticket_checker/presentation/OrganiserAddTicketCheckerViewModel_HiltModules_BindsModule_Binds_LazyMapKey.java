/*
 * Provides the class-name string that serves as the lazy key for BindsModule.binds, with
 * keepFieldType holding a typed reference to the ViewModel.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.presentation;

public final class OrganiserAddTicketCheckerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OrganiserAddTicketCheckerViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.presentation.OrganiserAddTicketCheckerViewModel";
}
