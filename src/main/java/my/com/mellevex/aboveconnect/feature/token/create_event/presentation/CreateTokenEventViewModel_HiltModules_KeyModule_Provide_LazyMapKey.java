/*
 * Stores the view model's class name for the key-set entry, plus a typed field that keeps the
 * class referenced.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.presentation;

public final class CreateTokenEventViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CreateTokenEventViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.token.create_event.presentation.CreateTokenEventViewModel";
}
