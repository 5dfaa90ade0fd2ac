/*
 * Holds the view model's class name for the key-set map key, plus a field that keeps the type
 * referenced.
 */
package my.com.mellevex.aboveconnect.feature.user.account_info.presentation;

public final class AccountSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static AccountSettingViewModel keepFieldType;

  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.user.account_info.presentation.AccountSettingViewModel";
}
