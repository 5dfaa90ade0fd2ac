/*
 * Adapts a per-item content-type function into an index-based lookup over a fixed item list.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

class TokenEventDateContentType<T>(
    private val contentType: (T) -> Any,
    private val items: List<T>
) :
    (Int) -> Any {
    override fun invoke(index: Int): Any = contentType(items[index])
}
