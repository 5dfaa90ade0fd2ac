/*
 * Same key for KeyModule's binding: the view model's qualified name as a string, and a static
 * field typed to the class.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation;

public final class OrganiserTicketSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OrganiserTicketSettingViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation.OrganiserTicketSettingViewModel";
}
