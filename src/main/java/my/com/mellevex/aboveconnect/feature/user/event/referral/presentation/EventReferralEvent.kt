/*
 * Actions the referral screen handles: search text edits and loading an event passed as nullable
 * JSON.
 */
package my.com.mellevex.aboveconnect.feature.user.event.referral.presentation

sealed class EventReferralEvent {

    data class EnteredSearch(val value: String) : EventReferralEvent()

    data class LoadEvent(val json: String?) : EventReferralEvent()
}
