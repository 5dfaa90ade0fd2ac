/*
 * Records the view model's fully qualified class name for KeyModule's lazy map key, while the
 * typed field keeps that class referenced.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_distributor.presentation;

public final class OrganiserAddDistributorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OrganiserAddDistributorViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.add_distributor.presentation.OrganiserAddDistributorViewModel";
}
