/*
 * Holds the view model's fully qualified class name as a string key for the lazy class-keyed
 * binding.
 */
package my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.presentation;

public final class MerchantSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MerchantSettingViewModel keepFieldType = null;

  /**
   * Must match the class's real name, so moving or renaming the view model means updating this
   * string.
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.presentation.MerchantSettingViewModel";
}
