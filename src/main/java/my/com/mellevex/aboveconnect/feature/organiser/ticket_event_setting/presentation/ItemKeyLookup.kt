/*
 * Turns a list index into a key by applying key to the item at that position; an index outside
 * items throws.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation

class ItemKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
