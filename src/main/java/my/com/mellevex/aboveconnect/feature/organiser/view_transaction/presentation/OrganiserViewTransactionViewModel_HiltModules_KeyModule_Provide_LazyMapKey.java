/*
 * Class-name key string for the transaction view model's provide entry, with a static field of
 * that view model type.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_transaction.presentation;

public final class OrganiserViewTransactionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.view_transaction.presentation.OrganiserViewTransactionViewModel";

  static OrganiserViewTransactionViewModel keepFieldType;
}
