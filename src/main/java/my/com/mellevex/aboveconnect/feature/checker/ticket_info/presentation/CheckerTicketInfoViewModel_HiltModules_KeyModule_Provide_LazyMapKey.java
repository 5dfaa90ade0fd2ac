/*
 * Gives the fully qualified view model class name as the string key for KeyModule's lazy
 * class-keyed key-set entry, beside a field typed as that view model.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_info.presentation;

public final class CheckerTicketInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CheckerTicketInfoViewModel keepFieldType;

  /**
   * Lazy mapkey for my.com.mellevex.aboveconnect.feature.checker.ticket_info.presentation.CheckerTicketInfoViewModel
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.checker.ticket_info.presentation.CheckerTicketInfoViewModel";
}
