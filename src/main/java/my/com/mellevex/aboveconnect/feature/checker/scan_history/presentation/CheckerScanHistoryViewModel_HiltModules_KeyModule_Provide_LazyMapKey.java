/*
 * Holds the view model's full class name as the lazy map key for the KeyModule entry; it must stay
 * equal to the BindsModule key string.
 */
package my.com.mellevex.aboveconnect.feature.checker.scan_history.presentation;

public final class CheckerScanHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.checker.scan_history.presentation.CheckerScanHistoryViewModel";

  static CheckerScanHistoryViewModel keepFieldType;
}
