/*
 * Holds the class-name string that serves as the lazy map key for the BindsModule view model
 * binding.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.presentation;

public final class OrganiserPurchasePlanViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.presentation.OrganiserPurchasePlanViewModel";

  static OrganiserPurchasePlanViewModel keepFieldType;
}
