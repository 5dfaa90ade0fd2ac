package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation;

/**
 * The key string for the KeyModule entry, which must match the view model's fully qualified name.
 */
public final class OrganiserTicketMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This is the raw type of the @LazyClassKey annotation defined on OrganiserTicketMenuViewModel.
   */
  static OrganiserTicketMenuViewModel keepFieldType;

  /**
   * This is the value of the @LazyClassKey annotation defined on OrganiserTicketMenuViewModel.
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation.OrganiserTicketMenuViewModel";
}
