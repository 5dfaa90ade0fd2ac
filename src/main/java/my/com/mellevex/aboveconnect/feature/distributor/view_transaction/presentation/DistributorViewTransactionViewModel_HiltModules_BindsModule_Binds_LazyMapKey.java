package my.com.mellevex.aboveconnect.feature.distributor.view_transaction.presentation;

public final class DistributorViewTransactionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model class referenced so the lazy class key survives shrinking
  static DistributorViewTransactionViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name, because the key is kept as this
   * string.
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.distributor.view_transaction.presentation.DistributorViewTransactionViewModel";
}
