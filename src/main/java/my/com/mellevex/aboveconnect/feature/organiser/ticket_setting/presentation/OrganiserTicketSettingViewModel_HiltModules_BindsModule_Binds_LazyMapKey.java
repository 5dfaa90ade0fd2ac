/*
 * Keeps the view model's fully qualified name as BindsModule's lazy map key, with a static field
 * typed to that class.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation;

public final class OrganiserTicketSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OrganiserTicketSettingViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation.OrganiserTicketSettingViewModel";
}
