package my.com.mellevex.aboveconnect.feature.user.user_info.presentation;

/**
 * Lazy map key type to preserve hilt usage
 */
public final class UserSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of UserSettingViewModel, or the lazy key will not match
   * the class.
   */
  public static String lazyClassKeyName  = "my.com.mellevex.aboveconnect.feature.user.user_info.presentation.UserSettingViewModel";

  static UserSettingViewModel keepFieldType;
}
