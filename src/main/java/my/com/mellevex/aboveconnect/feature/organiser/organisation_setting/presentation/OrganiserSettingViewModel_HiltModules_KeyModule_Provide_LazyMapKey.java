/*
 * Stores the settings view model's fully qualified class name as the map-key string for the
 * key-set entry, next to an unassigned field of that type.
 */
package my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.presentation;

public final class OrganiserSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.presentation.OrganiserSettingViewModel";
  static OrganiserSettingViewModel keepFieldType;
}
