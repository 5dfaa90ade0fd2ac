/*
 * Pairs the view model's qualified name, used as BindsModule's lazy map key, with a static field
 * of that type that keeps the class referenced.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_quota.presentation;

public final class OrganiserTokenQuotaViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.token_quota.presentation.OrganiserTokenQuotaViewModel";

  static OrganiserTokenQuotaViewModel keepFieldType;
}
