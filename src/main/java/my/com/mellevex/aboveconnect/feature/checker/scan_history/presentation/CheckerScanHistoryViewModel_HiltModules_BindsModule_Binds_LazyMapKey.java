/*
 * Holds the view model's full class name as the lazy map key for the BindsModule binding, so this
 * string must follow any rename or move.
 */
package my.com.mellevex.aboveconnect.feature.checker.scan_history.presentation;

public final class CheckerScanHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.checker.scan_history.presentation.CheckerScanHistoryViewModel";

  static CheckerScanHistoryViewModel keepFieldType;
}
