package my.com.mellevex.aboveconnect.feature.user.event.view_transaction.presentation;

public final class EventViewTransactionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Full class name used as the map key, so the class need not load for lookup.
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.user.event.view_transaction.presentation.EventViewTransactionViewModel";

  // Keeps a reference to the keyed class type.
  static EventViewTransactionViewModel keepFieldType;
}
