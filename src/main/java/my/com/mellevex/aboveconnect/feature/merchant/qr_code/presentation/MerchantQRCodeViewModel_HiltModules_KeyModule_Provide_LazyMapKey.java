/*
 * Holds the view model's class name as a string key for the key-set entry from KeyModule.
 */
package my.com.mellevex.aboveconnect.feature.merchant.qr_code.presentation;

public final class MerchantQRCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MerchantQRCodeViewModel keepFieldType = null;

  /**
   * Must equal the view model's fully qualified name and the BindsModule key string.
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.merchant.qr_code.presentation.MerchantQRCodeViewModel";
}
