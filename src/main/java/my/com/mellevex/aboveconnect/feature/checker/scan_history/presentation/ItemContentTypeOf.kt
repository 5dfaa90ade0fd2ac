/*
 * Turns a per-item content-type lambda into a function of list index by looking up items[index].
 */
package my.com.mellevex.aboveconnect.feature.checker.scan_history.presentation

class ItemContentTypeOf<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (@ParameterName("index") Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

}
