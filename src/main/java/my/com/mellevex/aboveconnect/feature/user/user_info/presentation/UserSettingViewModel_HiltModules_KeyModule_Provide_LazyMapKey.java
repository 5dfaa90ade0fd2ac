package my.com.mellevex.aboveconnect.feature.user.user_info.presentation;

/**
 * Lazy map key type to preserve hilt usage
 */
public final class UserSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay identical to the name of UserSettingViewModel used by the matching binding key.
   */
  public static String lazyClassKeyName  = "my.com.mellevex.aboveconnect.feature.user.user_info.presentation.UserSettingViewModel";

  static UserSettingViewModel keepFieldType;
}
