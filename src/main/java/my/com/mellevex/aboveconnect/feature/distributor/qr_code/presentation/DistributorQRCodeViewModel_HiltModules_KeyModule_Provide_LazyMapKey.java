/*
 * Records the class name that keys KeyModule's key-set entry, with a typed field referencing
 * DistributorQRCodeViewModel.
 */
package my.com.mellevex.aboveconnect.feature.distributor.qr_code.presentation;

public final class DistributorQRCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.distributor.qr_code.presentation.DistributorQRCodeViewModel";

  static DistributorQRCodeViewModel keepFieldType;
}
