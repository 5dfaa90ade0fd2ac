/*
 * Supplies QRScannerViewModel's fully qualified class name as the string key for the BindsModule
 * map entry.
 */
package my.com.mellevex.aboveconnect.feature.scan.presentation;

public final class QRScannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static QRScannerViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.scan.presentation.QRScannerViewModel";
}
