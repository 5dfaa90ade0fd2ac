/*
 * Lists the actions the event guide screen reports: distributor text entry, event loading and
 * submit.
 */
package my.com.mellevex.aboveconnect.feature.user.event.guide.presentation

sealed class EventGuideEvent {
    data class EnteredDistributor(val index: Int, val value: String) : EventGuideEvent()

    data class LoadEvent(val json: String?) : EventGuideEvent()

    data object Submit : EventGuideEvent()
}
