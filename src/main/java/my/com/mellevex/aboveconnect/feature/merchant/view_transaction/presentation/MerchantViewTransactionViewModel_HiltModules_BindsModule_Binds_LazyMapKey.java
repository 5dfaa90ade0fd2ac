/*
 * Records the view model's fully qualified class name for BindsModule's lazy map key, while the
 * typed field keeps that class referenced.
 */
package my.com.mellevex.aboveconnect.feature.merchant.view_transaction.presentation;

public final class MerchantViewTransactionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MerchantViewTransactionViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.merchant.view_transaction.presentation.MerchantViewTransactionViewModel";
}
