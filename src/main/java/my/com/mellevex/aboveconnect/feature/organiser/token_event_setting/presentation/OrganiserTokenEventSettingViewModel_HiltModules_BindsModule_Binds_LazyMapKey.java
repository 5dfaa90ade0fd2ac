/*
 * Gives the binds entry's lazy map key as the view model's fully qualified class name string, and
 * keepFieldType holds a typed reference to that view model class.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation;

public final class OrganiserTokenEventSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OrganiserTokenEventSettingViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation.OrganiserTokenEventSettingViewModel";
}
