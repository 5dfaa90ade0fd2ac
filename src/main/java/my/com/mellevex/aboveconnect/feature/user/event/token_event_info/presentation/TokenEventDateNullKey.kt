/*
 * A selector that ignores its argument and always returns null.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

object TokenEventDateNullKey :
    (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null

}
