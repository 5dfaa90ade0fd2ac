/*
 * Records the view model's class name for KeyModule's lazy map key, while the typed field keeps
 * that class referenced.
 */
package my.com.mellevex.aboveconnect.feature.merchant.select_event;

public final class MerchantSelectEventViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MerchantSelectEventViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.merchant.select_event.MerchantSelectEventViewModel";
}
