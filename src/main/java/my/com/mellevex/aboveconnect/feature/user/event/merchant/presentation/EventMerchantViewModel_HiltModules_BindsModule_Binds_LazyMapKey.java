/*
 * Carries the BindsModule map key as a class-name string, plus a field that keeps the view model
 * type referenced.
 */
package my.com.mellevex.aboveconnect.feature.user.event.merchant.presentation;

public final class EventMerchantViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EventMerchantViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.user.event.merchant.presentation.EventMerchantViewModel";
}
