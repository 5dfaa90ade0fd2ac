/*
 * Maps a list index to the content type the given function assigns that item.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.presentation

class ItemContentTypeAccessor(private val contentType: Function1<Any?, Any?>, private val items: List<*>) : Function1<Int, Any?> {
    operator override fun invoke(it: Int): Any? = contentType.invoke(items.get(it))
}
