/*
 * Supplies the string form of the lazy class key used by KeyModule.provide, with a static field
 * typed as the view model keeping that class referenced.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation;

public final class DistributorTicketPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DistributorTicketPickerViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation.DistributorTicketPickerViewModel";
}
