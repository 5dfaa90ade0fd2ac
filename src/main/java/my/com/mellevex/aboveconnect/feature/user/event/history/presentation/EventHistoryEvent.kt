/*
 * Screen inputs for event history; its one event carries nullable event JSON.
 */
package my.com.mellevex.aboveconnect.feature.user.event.history.presentation

sealed class EventHistoryEvent {

    data class LoadEvent(

        val json: String?,

    ) : EventHistoryEvent()

}
