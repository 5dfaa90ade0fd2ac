/*
 * Supplies the view model's fully qualified class name as the string key for the KeyModule key-set
 * entry.
 */
package my.com.mellevex.aboveconnect.feature.payment_spay.presentation;

public final class SPAYPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SPAYPaymentViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.payment_spay.presentation.SPAYPaymentViewModel";
}
