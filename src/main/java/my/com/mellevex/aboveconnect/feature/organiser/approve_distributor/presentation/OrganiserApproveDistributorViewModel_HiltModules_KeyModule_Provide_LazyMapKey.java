package my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.presentation;

/**
 * Its string must match the BindsModule key class, since both follow the view model's fully
 * qualified name.
 */
public final class OrganiserApproveDistributorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fully qualified name of the view model, used as its lazy class map key.
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.presentation.OrganiserApproveDistributorViewModel";

  /**
   * Keeps a reference to the view model type.
   */
  static OrganiserApproveDistributorViewModel keepFieldType;
}
