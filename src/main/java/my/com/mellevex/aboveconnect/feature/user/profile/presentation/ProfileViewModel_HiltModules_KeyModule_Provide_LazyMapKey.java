/*
 * Names ProfileViewModel's KeyModule map key by its fully qualified class name; the static field
 * keeps that type referenced.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.presentation;

public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.user.profile.presentation.ProfileViewModel";
}
