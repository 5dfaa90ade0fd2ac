/*
 * Holds the view model's qualified name as text for the BindsModule lazy map key, plus a typed
 * static field that references the class.
 */
package my.com.mellevex.aboveconnect.feature.distributor.history.presentation;

public final class DistributorHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.distributor.history.presentation.DistributorHistoryViewModel";

  static DistributorHistoryViewModel keepFieldType;
}
