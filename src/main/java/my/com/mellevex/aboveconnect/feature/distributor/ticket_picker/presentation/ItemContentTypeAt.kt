/*
 * Maps a list index to a content type by applying the given function to the item at that index.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation

class ItemContentTypeAt(private val contentType: (Any) -> Any?, private val items: List<Any>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
