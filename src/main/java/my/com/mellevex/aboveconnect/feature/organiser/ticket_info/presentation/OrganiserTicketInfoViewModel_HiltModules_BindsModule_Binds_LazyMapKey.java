package my.com.mellevex.aboveconnect.feature.organiser.ticket_info.presentation;

/**
 * The entry is looked up by this class-name string, so the string must stay equal to the view
 * model's fully qualified name.
 */
public final class OrganiserTicketInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This is the raw type of the @LazyClassKey annotation defined on OrganiserTicketInfoViewModel.
   */
  static OrganiserTicketInfoViewModel keepFieldType;

  /**
   * This is the value of the @LazyClassKey annotation defined on OrganiserTicketInfoViewModel.
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.ticket_info.presentation.OrganiserTicketInfoViewModel";
}
