/*
 * Stores the settings view model's fully qualified class name as the map-key string for the binds
 * entry, next to an unassigned field of that type.
 */
package my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.presentation;

public final class OrganiserSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.presentation.OrganiserSettingViewModel";
  static OrganiserSettingViewModel keepFieldType;
}
