/*
 * Supplies the view model's qualified class name as KeyModule's lazy map key. The typed static
 * field keeps a reference to the view model class.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation;

public final class OrganiserTableSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OrganiserTableSettingViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation.OrganiserTableSettingViewModel";
}
