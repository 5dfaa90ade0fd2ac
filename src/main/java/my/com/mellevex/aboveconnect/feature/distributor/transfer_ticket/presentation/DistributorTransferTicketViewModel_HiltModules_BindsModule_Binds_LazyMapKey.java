/*
 * Holds the fully qualified view model class name that serves as the lazy map key for the
 * BindsModule entry, along with a static field of the view model type.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.presentation;

public final class DistributorTransferTicketViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DistributorTransferTicketViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.presentation.DistributorTransferTicketViewModel";
}
