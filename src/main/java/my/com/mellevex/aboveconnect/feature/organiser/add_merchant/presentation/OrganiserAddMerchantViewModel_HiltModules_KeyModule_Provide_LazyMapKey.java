/*
 * Carries the lazy key string for KeyModule.provide; it must equal the fully qualified name of
 * OrganiserAddMerchantViewModel.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_merchant.presentation;

public final class OrganiserAddMerchantViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OrganiserAddMerchantViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.add_merchant.presentation.OrganiserAddMerchantViewModel";
}
