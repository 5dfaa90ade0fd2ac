/*
 * Holds the class name that serves as the lazy key for the history view model's binds entry.
 */
package my.com.mellevex.aboveconnect.feature.organiser.history.presentation;

public final class OrganiserHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.history.presentation.OrganiserHistoryViewModel";

  static OrganiserHistoryViewModel keepFieldType;
}
