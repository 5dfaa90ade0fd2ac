/*
 * Carries the lazy class key name for KeyModule's map entry, and the typed keepFieldType field
 * keeps the view model class referenced.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_token.presentation;

public final class OrganiserTransferTokenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OrganiserTransferTokenViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.transfer_token.presentation.OrganiserTransferTokenViewModel";
}
