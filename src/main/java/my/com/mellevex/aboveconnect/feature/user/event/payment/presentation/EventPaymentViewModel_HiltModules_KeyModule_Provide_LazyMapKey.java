/*
 * Carries the KeyModule map key as a class-name string, plus a field that keeps the view model
 * type referenced.
 */
package my.com.mellevex.aboveconnect.feature.user.event.payment.presentation;

public final class EventPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EventPaymentViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.user.event.payment.presentation.EventPaymentViewModel";
}
