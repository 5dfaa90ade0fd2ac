package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation;

/**
 * A class to make the keys for {@link dagger.multibindings.LazyClassKey}.
 */
public final class OrganiserTicketEventSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The field is never assigned. Its type alone links this key to the view model class.
   */
  static OrganiserTicketEventSettingViewModel keepFieldType;

  /**
   * Must equal the BindsModule key string so both maps key this view model identically.
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation.OrganiserTicketEventSettingViewModel";
}
