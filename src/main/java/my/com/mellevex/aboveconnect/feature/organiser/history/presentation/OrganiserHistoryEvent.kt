/*
 * Models history-screen events; LoadEvent carries a nullable JSON string.
 */
package my.com.mellevex.aboveconnect.feature.organiser.history.presentation

sealed class OrganiserHistoryEvent {
    data class LoadEvent(val json: String?): OrganiserHistoryEvent()
}
