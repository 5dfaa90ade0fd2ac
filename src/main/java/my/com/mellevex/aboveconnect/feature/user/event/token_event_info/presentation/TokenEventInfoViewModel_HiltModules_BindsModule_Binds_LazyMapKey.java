package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation;

public final class TokenEventInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Full class name used as the map key, so lookups need not load the class.
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation.TokenEventInfoViewModel";

  // Keeps a reference to the keyed class type.
  static TokenEventInfoViewModel keepFieldType;
}
