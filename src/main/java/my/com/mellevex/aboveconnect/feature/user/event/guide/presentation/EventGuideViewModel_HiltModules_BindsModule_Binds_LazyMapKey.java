package my.com.mellevex.aboveconnect.feature.user.event.guide.presentation;

public final class EventGuideViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal EventGuideViewModel's fully qualified name, or the map lookup misses.
   */
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.user.event.guide.presentation.EventGuideViewModel";

  // Keeps the view model type referenced alongside its lazy class key name.
  static EventGuideViewModel keepFieldType;
}
