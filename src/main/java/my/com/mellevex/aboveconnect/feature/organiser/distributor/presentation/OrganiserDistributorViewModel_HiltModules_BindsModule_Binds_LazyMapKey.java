/*
 * Holds the class name that serves as the lazy key for the view model's binds map entry.
 */
package my.com.mellevex.aboveconnect.feature.organiser.distributor.presentation;

public final class OrganiserDistributorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.distributor.presentation.OrganiserDistributorViewModel";

  static OrganiserDistributorViewModel keepFieldType;
}
