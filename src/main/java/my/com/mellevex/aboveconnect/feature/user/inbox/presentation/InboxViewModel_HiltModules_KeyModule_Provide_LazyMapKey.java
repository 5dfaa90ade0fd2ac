/*
 * Stores InboxViewModel's qualified name as the string form of KeyModule's lazy class key. The
 * typed field keeps the class referenced.
 */
package my.com.mellevex.aboveconnect.feature.user.inbox.presentation;

public final class InboxViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.user.inbox.presentation.InboxViewModel";

  @SuppressWarnings("unused")
  static InboxViewModel keepFieldType;
}
