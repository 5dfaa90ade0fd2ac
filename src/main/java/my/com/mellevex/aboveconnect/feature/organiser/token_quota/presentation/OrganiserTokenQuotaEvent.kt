/*
 * Lists the token quota screen's events, where LoadEvent carries nullable event JSON.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_quota.presentation

sealed class OrganiserTokenQuotaEvent {
    data class LoadEvent(val json: String?) : OrganiserTokenQuotaEvent()
}
