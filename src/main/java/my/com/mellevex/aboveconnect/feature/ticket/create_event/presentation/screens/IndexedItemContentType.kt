/*
 * Adapts an item-based content-type function to an index-based one by first looking up the item in
 * the list.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

class IndexedItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
