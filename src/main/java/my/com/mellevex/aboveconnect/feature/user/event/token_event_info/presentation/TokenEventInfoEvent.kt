package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

/**
 * Events for the token event info screen.
 */
sealed class TokenEventInfoEvent {
    /** Load event info from an optional JSON string. */
    data class LoadEvent(val json: String?) : TokenEventInfoEvent()
}
