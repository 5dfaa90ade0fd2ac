/*
 * Holds the fully qualified class name that keys BindsModule's map entry, plus a typed field
 * referencing DistributorSubDistributorViewModel.
 */
package my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.presentation;

public final class DistributorSubDistributorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.presentation.DistributorSubDistributorViewModel";

  static DistributorSubDistributorViewModel keepFieldType;
}
