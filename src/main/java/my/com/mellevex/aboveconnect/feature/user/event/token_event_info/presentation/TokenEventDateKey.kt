/*
 * Turns a per-item key function into an index-based key lookup over items.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

class TokenEventDateKey<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) :
    (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
