/*
 * Defines screen events; LoadEvent carries a nullable event JSON string.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_admission.presentation

sealed class OrganiserViewAdmissionEvent {
    data class LoadEvent(val json: String?): OrganiserViewAdmissionEvent()
}
