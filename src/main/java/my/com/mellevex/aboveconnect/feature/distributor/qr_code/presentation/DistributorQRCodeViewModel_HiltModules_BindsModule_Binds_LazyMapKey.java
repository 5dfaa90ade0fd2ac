/*
 * Records the class name that keys BindsModule's map entry, with a typed field referencing
 * DistributorQRCodeViewModel.
 */
package my.com.mellevex.aboveconnect.feature.distributor.qr_code.presentation;

public final class DistributorQRCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.distributor.qr_code.presentation.DistributorQRCodeViewModel";

  static DistributorQRCodeViewModel keepFieldType;
}
