/*
 * Holds the class key name that BindsModule's map entry uses for
 * DistributorTransferTokenViewModel.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_token.presentation;

public final class DistributorTransferTokenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Its declared type references the view model class, so the named class stays linked to the key
   * string.
   */
  static DistributorTransferTokenViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.distributor.transfer_token.presentation.DistributorTransferTokenViewModel";
}
