/*
 * Maps a list index to the key the given function yields for that item.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.presentation

class ItemKeyAccessor(private val key: Function1<Any?, Any?>, private val items: List<*>) : Function1<Int, Any?> {
    operator override fun invoke(it: Int): Any? = key.invoke(items.get(it))
}
