/*
 * Turns an item-to-key function into an index-to-key function over a fixed list.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

class IndexedItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(items[i])
}
