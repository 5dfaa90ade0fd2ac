package my.com.mellevex.aboveconnect.feature.user.history.presentation;

public final class HistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Full class name used as the map key, avoiding class loading.
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.user.history.presentation.HistoryViewModel";

  // Keeps a reference to the keyed class type.
  static HistoryViewModel keepFieldType;
}
