/*
 * Holds HomeViewModel's qualified name as the string form of BindsModule's lazy class key. The
 * typed field keeps the class referenced.
 */
package my.com.mellevex.aboveconnect.feature.user.home.presentation;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.user.home.presentation.HomeViewModel";

  @SuppressWarnings("unused")
  static HomeViewModel keepFieldType;
}
