/*
 * Holds, as a string, the approve view model class name that keys the KeyModule map entry, plus an
 * unassigned field that keeps the class referenced.
 */
package my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.presentation;

public final class DistributorApproveDistributorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.presentation.DistributorApproveDistributorViewModel";

  static DistributorApproveDistributorViewModel keepFieldType;
}
