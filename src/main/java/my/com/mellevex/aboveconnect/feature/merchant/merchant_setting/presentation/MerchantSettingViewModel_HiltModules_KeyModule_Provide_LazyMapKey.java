/*
 * Holds the view model's class name as a string key for the key-set entry from KeyModule.
 */
package my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.presentation;

public final class MerchantSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MerchantSettingViewModel keepFieldType = null;

  /**
   * Must equal the view model's fully qualified name and the key used in the BindsModule key
   * class.
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.presentation.MerchantSettingViewModel";
}
