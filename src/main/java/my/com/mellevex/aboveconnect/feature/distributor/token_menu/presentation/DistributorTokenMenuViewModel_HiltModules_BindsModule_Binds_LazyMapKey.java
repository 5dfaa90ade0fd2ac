/*
 * Supplies the view model's fully qualified name as the lazy class key string for
 * BindsModule.binds. The typed static field keeps that class referenced.
 */
package my.com.mellevex.aboveconnect.feature.distributor.token_menu.presentation;

public final class DistributorTokenMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DistributorTokenMenuViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.distributor.token_menu.presentation.DistributorTokenMenuViewModel";
}
