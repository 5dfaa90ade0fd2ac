/*
 * Holds the KeyModule binding's lazy class key as a class-name string. The typed field keeps the
 * view model class referenced.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.presentation;

public final class DistributorTicketMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DistributorTicketMenuViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.presentation.DistributorTicketMenuViewModel";
}
