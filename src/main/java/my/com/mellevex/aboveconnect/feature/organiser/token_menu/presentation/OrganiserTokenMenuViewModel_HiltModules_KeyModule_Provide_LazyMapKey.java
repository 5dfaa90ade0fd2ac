/*
 * Pairs the view model's qualified name, used as KeyModule's lazy map key, with a static field of
 * that type that keeps the class referenced.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation;

public final class OrganiserTokenMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation.OrganiserTokenMenuViewModel";

  static OrganiserTokenMenuViewModel keepFieldType;
}
