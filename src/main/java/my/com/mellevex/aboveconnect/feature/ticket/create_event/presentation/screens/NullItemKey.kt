/*
 * A key function that returns null for any item it is given.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
