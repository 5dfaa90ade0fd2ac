/*
 * Gives the fully qualified view model class name as the string key for BindsModule's lazy
 * class-keyed map entry, beside a static field declared with the view model type.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_checker.presentation;

public final class CheckerTicketCheckerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CheckerTicketCheckerViewModel keepFieldType;

  /**
   * Lazy mapkey for my.com.mellevex.aboveconnect.feature.checker.ticket_checker.presentation.CheckerTicketCheckerViewModel
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.checker.ticket_checker.presentation.CheckerTicketCheckerViewModel";
}
