/*
 * Supplies QRScannerViewModel's fully qualified class name as the string key for the KeyModule
 * key-set entry.
 */
package my.com.mellevex.aboveconnect.feature.scan.presentation;

public final class QRScannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static QRScannerViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.scan.presentation.QRScannerViewModel";
}
