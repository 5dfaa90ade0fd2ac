package my.com.mellevex.aboveconnect.feature.user.view_transaction.presentation;

/**
 * Lazy map key type to preserve hilt usage
 */
public final class ViewTransactionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay identical to the name of ViewTransactionViewModel used by the matching binding key.
   */
  public static String lazyClassKeyName  = "my.com.mellevex.aboveconnect.feature.user.view_transaction.presentation.ViewTransactionViewModel";

  static ViewTransactionViewModel keepFieldType;
}
