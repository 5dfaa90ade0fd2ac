/*
 * Maps every item, including null, to null, and keeps no state.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation

private data object DefaultContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
