/*
 * Holds MerchantQRCodeViewModel's fully qualified name as a string key for the lazy class-keyed
 * binding.
 */
package my.com.mellevex.aboveconnect.feature.merchant.qr_code.presentation;

public final class MerchantQRCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MerchantQRCodeViewModel keepFieldType = null;

  /**
   * Must track the class's real name if it is moved or renamed.
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.merchant.qr_code.presentation.MerchantQRCodeViewModel";
}
