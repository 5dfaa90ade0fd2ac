/*
 * Records the view model's class name for BindsModule's lazy map key, while the typed field keeps
 * that class referenced.
 */
package my.com.mellevex.aboveconnect.feature.merchant.select_event;

public final class MerchantSelectEventViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MerchantSelectEventViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.merchant.select_event.MerchantSelectEventViewModel";
}
