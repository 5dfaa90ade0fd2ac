/*
 * Ignores the item it receives and always returns null as its key.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation

object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
