/*
 * Stores LoginViewModel's fully qualified class name, the string key for the lazy key-set entry.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.presentation;

public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoginViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.auth.login.presentation.LoginViewModel";
}
