package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation;

/**
 * A class to make the keys for {@link dagger.multibindings.LazyClassKey}.
 */
public final class OrganiserTicketEventSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Only the declared type matters. It ties the string key below to the class, and the field is
   * never assigned here.
   */
  static OrganiserTicketEventSettingViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name exactly, or lookups by class miss this entry.
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation.OrganiserTicketEventSettingViewModel";
}
