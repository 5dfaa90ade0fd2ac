/*
 * Class-name key string for the transaction view model's binds entry, plus a static field
 * referencing that type.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_transaction.presentation;

public final class OrganiserViewTransactionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.view_transaction.presentation.OrganiserViewTransactionViewModel";

  static OrganiserViewTransactionViewModel keepFieldType;
}
