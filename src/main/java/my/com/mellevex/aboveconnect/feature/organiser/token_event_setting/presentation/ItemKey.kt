/*
 * Adapts a per-item key function to a list position by applying key to items[index], mirroring
 * ItemContentType.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation

@Suppress("UNCHECKED_CAST")
private class ItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
