package my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.presentation;

/**
 * lazyClassKeyName must stay equal to the view model's fully qualified name. A move or rename
 * needs it updated too.
 */
public final class OrganiserApproveMerchantViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified name of the view model, used as its lazy class map key.
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.presentation.OrganiserApproveMerchantViewModel";

  /**
   * Keeps a reference to the view model type.
   */
  static OrganiserApproveMerchantViewModel keepFieldType;
}
