package my.com.mellevex.aboveconnect.feature.user.event.view_transaction.presentation;

public final class EventViewTransactionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Full class name that the key module's marker entry is stored under.
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.user.event.view_transaction.presentation.EventViewTransactionViewModel";

  // Keeps a reference to the keyed class type.
  static EventViewTransactionViewModel keepFieldType;
}
