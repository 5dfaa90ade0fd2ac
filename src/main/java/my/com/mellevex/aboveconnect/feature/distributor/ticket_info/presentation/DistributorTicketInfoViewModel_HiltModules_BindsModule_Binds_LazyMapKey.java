/*
 * Holds the BindsModule binding's lazy class key as a class-name string. The typed field keeps the
 * view model class referenced.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.presentation;

public final class DistributorTicketInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DistributorTicketInfoViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.distributor.ticket_info.presentation.DistributorTicketInfoViewModel";
}
