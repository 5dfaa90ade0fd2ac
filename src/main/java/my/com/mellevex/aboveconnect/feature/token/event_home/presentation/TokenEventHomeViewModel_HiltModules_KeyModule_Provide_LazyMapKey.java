/*
 * Records the view model's class name for its key-set entry, with a typed field that keeps the
 * class referenced.
 */
package my.com.mellevex.aboveconnect.feature.token.event_home.presentation;

public final class TokenEventHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TokenEventHomeViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.token.event_home.presentation.TokenEventHomeViewModel";
}
