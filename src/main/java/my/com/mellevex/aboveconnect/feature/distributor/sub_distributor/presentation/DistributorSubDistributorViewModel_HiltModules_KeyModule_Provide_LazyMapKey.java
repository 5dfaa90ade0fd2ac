/*
 * Holds the fully qualified class name that keys KeyModule's key-set entry, plus a typed field
 * referencing DistributorSubDistributorViewModel.
 */
package my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.presentation;

public final class DistributorSubDistributorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.presentation.DistributorSubDistributorViewModel";

  static DistributorSubDistributorViewModel keepFieldType;
}
