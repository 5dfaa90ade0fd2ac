package my.com.mellevex.aboveconnect.feature.merchant.history.presentation;

public final class MerchantHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model class referenced so the lazy class key survives shrinking
  static MerchantHistoryViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name; the key is kept as this string.
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.merchant.history.presentation.MerchantHistoryViewModel";
}
