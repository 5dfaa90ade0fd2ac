/*
 * Supplies SplashViewModel's fully qualified class name as the string key for the BindsModule map
 * entry.
 */
package my.com.mellevex.aboveconnect.feature.splash.presentation;

public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SplashViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.splash.presentation.SplashViewModel";
}
