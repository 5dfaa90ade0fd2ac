/*
 * Holds the view model's full class name as the lazy map key for the BindsModule binding, so the
 * string must change if the class is renamed or moved.
 */
package my.com.mellevex.aboveconnect.feature.auth.reset_password.presentation;

public final class ResetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.auth.reset_password.presentation.ResetPasswordViewModel";

  static ResetPasswordViewModel keepFieldType;
}
