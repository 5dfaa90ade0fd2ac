/*
 * Holds the class-name string that serves as the lazy map key for the KeyModule key-set entry.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.presentation;

public final class OrganiserPurchasePlanViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.presentation.OrganiserPurchasePlanViewModel";

  static OrganiserPurchasePlanViewModel keepFieldType;
}
