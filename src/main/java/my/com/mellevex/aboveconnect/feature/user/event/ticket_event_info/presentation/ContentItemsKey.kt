/*
 * Maps an index to a key by applying the key function to that item.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation

internal class ContentItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
): (Int) -> Any? {
    override public fun invoke(index: Int): Any? = key(items[index])
}
