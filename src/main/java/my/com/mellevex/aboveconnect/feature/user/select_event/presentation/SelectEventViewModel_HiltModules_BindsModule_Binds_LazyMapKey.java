/*
 * Names SelectEventViewModel's BindsModule map key by its fully qualified class name; the static
 * field keeps that type referenced.
 */
package my.com.mellevex.aboveconnect.feature.user.select_event.presentation;

public final class SelectEventViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SelectEventViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.user.select_event.presentation.SelectEventViewModel";
}
