/*
 * Carries the lazy class key name for BindsModule's map entry, and the typed keepFieldType field
 * keeps the view model class referenced.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_admission.presentation;

public final class OrganiserViewAdmissionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OrganiserViewAdmissionViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.view_admission.presentation.OrganiserViewAdmissionViewModel";
}
