/*
 * Turns a per-item content-type function into a per-index one by reading items[index] and passing
 * that item in, so an index outside the list throws from the lookup.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation

@Suppress("UNCHECKED_CAST")
private class ItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
