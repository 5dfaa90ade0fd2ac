/*
 * Adapts a per-item content-type function into a lookup by index over the item list.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation

class ContentTypeAt(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
