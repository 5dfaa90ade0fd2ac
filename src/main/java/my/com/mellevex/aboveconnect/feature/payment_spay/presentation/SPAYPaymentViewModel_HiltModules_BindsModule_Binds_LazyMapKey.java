/*
 * Supplies the view model's fully qualified class name as the string key for the BindsModule map
 * entry.
 */
package my.com.mellevex.aboveconnect.feature.payment_spay.presentation;

public final class SPAYPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SPAYPaymentViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.payment_spay.presentation.SPAYPaymentViewModel";
}
