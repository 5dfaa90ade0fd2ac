/*
 * Names the view model class for the KeyModule lazy class key, and keepFieldType keeps a reference
 * to that type.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.presentation;

public final class OrganiserTicketQuotaViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OrganiserTicketQuotaViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.presentation.OrganiserTicketQuotaViewModel";
}
