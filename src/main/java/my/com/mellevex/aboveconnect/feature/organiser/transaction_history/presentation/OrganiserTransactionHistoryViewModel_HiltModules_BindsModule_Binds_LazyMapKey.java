/*
 * Holds the view model's fully qualified class name as a string key for the BindsModule map entry.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transaction_history.presentation;

public final class OrganiserTransactionHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.transaction_history.presentation.OrganiserTransactionHistoryViewModel";

  static OrganiserTransactionHistoryViewModel keepFieldType;
}
