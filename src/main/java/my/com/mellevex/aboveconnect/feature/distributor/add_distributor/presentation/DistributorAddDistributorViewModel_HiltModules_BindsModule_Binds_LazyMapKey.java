/*
 * Holds, as a string, the view model class name that keys the BindsModule map entry, plus an
 * unassigned field that keeps the class referenced.
 */
package my.com.mellevex.aboveconnect.feature.distributor.add_distributor.presentation;

public final class DistributorAddDistributorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.distributor.add_distributor.presentation.DistributorAddDistributorViewModel";

  static DistributorAddDistributorViewModel keepFieldType;
}
