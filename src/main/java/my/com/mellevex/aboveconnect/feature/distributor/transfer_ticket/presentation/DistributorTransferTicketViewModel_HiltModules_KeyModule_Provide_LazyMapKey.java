/*
 * Holds the fully qualified view model class name that serves as the lazy map key for the
 * KeyModule entry, matching the name used for the BindsModule entry.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.presentation;

public final class DistributorTransferTicketViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DistributorTransferTicketViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.presentation.DistributorTransferTicketViewModel";
}
