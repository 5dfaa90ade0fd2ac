/*
 * Holds the class-name string that keys the KeyModule map entry, plus a typed TokensViewModel
 * field.
 */
package my.com.mellevex.aboveconnect.feature.user.tokens.presentation;

public final class TokensViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.user.tokens.presentation.TokensViewModel";

  static TokensViewModel keepFieldType;
}
