package my.com.mellevex.aboveconnect.feature.user.view_transaction.presentation;

/**
 * Lazy map key type to preserve hilt usage
 */
public final class ViewTransactionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of ViewTransactionViewModel for the lazy key to match.
   */
  public static String lazyClassKeyName  = "my.com.mellevex.aboveconnect.feature.user.view_transaction.presentation.ViewTransactionViewModel";

  static ViewTransactionViewModel keepFieldType;
}
