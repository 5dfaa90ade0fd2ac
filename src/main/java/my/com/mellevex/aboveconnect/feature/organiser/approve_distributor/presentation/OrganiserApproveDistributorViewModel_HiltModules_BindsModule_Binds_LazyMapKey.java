package my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.presentation;

/**
 * lazyClassKeyName must equal the view model's fully qualified name. Moving or renaming the class
 * without updating it breaks the key.
 */
public final class OrganiserApproveDistributorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified name of the view model, used as its lazy class map key.
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.presentation.OrganiserApproveDistributorViewModel";

  /**
   * Keeps a reference to the view model type.
   */
  static OrganiserApproveDistributorViewModel keepFieldType;
}
