package my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.presentation;

/**
 * Its string must match the BindsModule key string; both follow the view model's fully qualified
 * name.
 */
public final class OrganiserApproveMerchantViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fully qualified name of the view model, used as its lazy class map key.
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.presentation.OrganiserApproveMerchantViewModel";

  /**
   * Keeps a reference to the view model type.
   */
  static OrganiserApproveMerchantViewModel keepFieldType;
}
