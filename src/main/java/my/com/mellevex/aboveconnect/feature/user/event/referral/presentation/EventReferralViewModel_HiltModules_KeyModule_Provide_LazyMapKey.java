package my.com.mellevex.aboveconnect.feature.user.event.referral.presentation;

public final class EventReferralViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.user.event.referral.presentation.EventReferralViewModel";

  /**
   * Referencing the type keeps the class tied to the key string, which must stay its fully
   * qualified name.
   */
  static EventReferralViewModel keepFieldType;
}
