package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation;

public final class TokenEventInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Full class name that the key module's entry is stored under, as a string.
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation.TokenEventInfoViewModel";

  // Keeps a reference to the keyed class type.
  static TokenEventInfoViewModel keepFieldType;
}
