/*
 * Stores InboxViewModel's qualified name as the string form of BindsModule's lazy class key. The
 * typed field keeps the class referenced.
 */
package my.com.mellevex.aboveconnect.feature.user.inbox.presentation;

public final class InboxViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.user.inbox.presentation.InboxViewModel";

  @SuppressWarnings("unused")
  static InboxViewModel keepFieldType;
}
