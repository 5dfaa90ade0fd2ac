/*
 * Holds the immutable screen state for the token event info page. Every field defaults to null, an
 * empty list or false, so an empty instance can be shown before loading finishes.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

import java.util.ArrayList

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.EventDate

/**
 * SharedResultCollector serializes the event field when a QR scan leads to the payment screen.
 */
data class TokenEventInfoState(
	val name: String? = null,
    val shortDescription: String? = null,
    val photoUrl: ArrayList<String> = arrayListOf(),
	val location: String? = null,
    val dateTimeList: ArrayList<EventDate> = arrayListOf(),
    val description: String? = null,
	val tokenBalance: String? = null,
    val ticket: String? = null,
	val event: Event? = null,
	val eventType: Event.EventType? = null,
    val isLoading: Boolean = false,
)
