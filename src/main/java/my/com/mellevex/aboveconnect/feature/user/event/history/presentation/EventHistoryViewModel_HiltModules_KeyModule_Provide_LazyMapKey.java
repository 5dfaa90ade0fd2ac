package my.com.mellevex.aboveconnect.feature.user.event.history.presentation;

public final class EventHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal EventHistoryViewModel's fully qualified name exactly, or the map lookup misses.
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.user.event.history.presentation.EventHistoryViewModel";

  // Keeps the view model type referenced alongside its lazy class key name.
  static EventHistoryViewModel keepFieldType;
}
