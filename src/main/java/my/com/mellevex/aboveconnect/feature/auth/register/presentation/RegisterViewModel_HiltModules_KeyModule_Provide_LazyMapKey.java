/*
 * Keeps RegisterViewModel's fully qualified name as a string, the lazy class key for its key-set
 * entry.
 */
package my.com.mellevex.aboveconnect.feature.auth.register.presentation;

public final class RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RegisterViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.auth.register.presentation.RegisterViewModel";
}
