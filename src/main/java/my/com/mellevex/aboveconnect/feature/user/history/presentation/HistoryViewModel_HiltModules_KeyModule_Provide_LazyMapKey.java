package my.com.mellevex.aboveconnect.feature.user.history.presentation;

public final class HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Full class name that the key module's marker entry uses.
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.user.history.presentation.HistoryViewModel";

  // Keeps a reference to the keyed class type.
  static HistoryViewModel keepFieldType;
}
