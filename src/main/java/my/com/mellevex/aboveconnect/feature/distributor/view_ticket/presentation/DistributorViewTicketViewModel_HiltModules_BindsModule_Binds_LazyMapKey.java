/*
 * Holds the class key name that BindsModule's entry uses for DistributorViewTicketViewModel.
 */
package my.com.mellevex.aboveconnect.feature.distributor.view_ticket.presentation;

public final class DistributorViewTicketViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Its declared type references the view model class, so the named class stays linked to the key.
   */
  static DistributorViewTicketViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.distributor.view_ticket.presentation.DistributorViewTicketViewModel";
}
