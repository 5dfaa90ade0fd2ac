/*
 * Turns a grid index into a content type by calling contentType on items[index].
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation

class OrganiserTokenMenuItemsContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
