/*
 * A per-item function that ignores its argument and always returns null.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation

internal object ContentItemsNullKey: (Any?) -> Any? {
    override public fun invoke(item: Any?): Any? = null
}
