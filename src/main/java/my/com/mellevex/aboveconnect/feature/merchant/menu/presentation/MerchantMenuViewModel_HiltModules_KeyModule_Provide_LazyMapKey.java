package my.com.mellevex.aboveconnect.feature.merchant.menu.presentation;

public final class MerchantMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model class referenced so the lazy class key survives shrinking
  static MerchantMenuViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name; the key is kept as this string.
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.merchant.menu.presentation.MerchantMenuViewModel";
}
