/*
 * Names the view model class for the BindsModule lazy class key, and keepFieldType keeps a
 * reference to that type.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.presentation;

public final class OrganiserTicketPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OrganiserTicketPickerViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.presentation.OrganiserTicketPickerViewModel";
}
