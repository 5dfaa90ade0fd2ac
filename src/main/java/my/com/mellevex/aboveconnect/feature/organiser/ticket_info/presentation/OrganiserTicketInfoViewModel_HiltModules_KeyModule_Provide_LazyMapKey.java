package my.com.mellevex.aboveconnect.feature.organiser.ticket_info.presentation;

/**
 * The key string for the KeyModule entry, which must match the view model's fully qualified name.
 */
public final class OrganiserTicketInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This is the raw type of the @LazyClassKey annotation defined on OrganiserTicketInfoViewModel.
   */
  static OrganiserTicketInfoViewModel keepFieldType;

  /**
   * This is the value of the @LazyClassKey annotation defined on OrganiserTicketInfoViewModel.
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.ticket_info.presentation.OrganiserTicketInfoViewModel";
}
