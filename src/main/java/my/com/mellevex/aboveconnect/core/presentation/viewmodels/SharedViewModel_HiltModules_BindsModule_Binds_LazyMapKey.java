package my.com.mellevex.aboveconnect.core.presentation.viewmodels;

public final class SharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel";

  static SharedViewModel keepFieldType;
}
