/*
 * Records the view model's qualified name as the KeyModule lazy map key, plus a typed static field
 * that references that class.
 */
package my.com.mellevex.aboveconnect.feature.distributor.history.presentation;

public final class DistributorHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.distributor.history.presentation.DistributorHistoryViewModel";

  static DistributorHistoryViewModel keepFieldType;
}
