/*
 * Holds the view model's full class name as the lazy map key for the KeyModule entry; it must
 * match the key string used for BindsModule.
 */
package my.com.mellevex.aboveconnect.feature.auth.reset_password.presentation;

public final class ResetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.auth.reset_password.presentation.ResetPasswordViewModel";

  static ResetPasswordViewModel keepFieldType;
}
