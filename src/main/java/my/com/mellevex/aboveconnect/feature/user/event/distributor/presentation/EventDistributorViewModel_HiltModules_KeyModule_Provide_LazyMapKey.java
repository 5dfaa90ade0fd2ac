package my.com.mellevex.aboveconnect.feature.user.event.distributor.presentation;

/**
 * Holds the view model's class name for the key-set map key, plus a field that keeps the type
 * referenced.
 */
public final class EventDistributorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static EventDistributorViewModel keepFieldType;

  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.user.event.distributor.presentation.EventDistributorViewModel";
}
