/*
 * Holds the view model's fully qualified name as text for the BindsModule lazy map key, plus a
 * typed static field that references that class.
 */
package my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.presentation;

public final class DistributorSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.presentation.DistributorSettingViewModel";

  static DistributorSettingViewModel keepFieldType;
}
