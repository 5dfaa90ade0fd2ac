/*
 * Holds HomeViewModel's qualified name as the string form of KeyModule's lazy class key. The typed
 * field keeps the class referenced.
 */
package my.com.mellevex.aboveconnect.feature.user.home.presentation;

public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.user.home.presentation.HomeViewModel";

  @SuppressWarnings("unused")
  static HomeViewModel keepFieldType;
}
