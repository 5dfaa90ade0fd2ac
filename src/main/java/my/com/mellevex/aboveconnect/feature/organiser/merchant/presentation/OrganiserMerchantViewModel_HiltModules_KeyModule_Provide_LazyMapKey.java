/*
 * Stores the view model's fully qualified class name as the map-key string for the key-set entry,
 * next to an unassigned field of that type.
 */
package my.com.mellevex.aboveconnect.feature.organiser.merchant.presentation;

public final class OrganiserMerchantViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.merchant.presentation.OrganiserMerchantViewModel";
  static OrganiserMerchantViewModel keepFieldType;
}
