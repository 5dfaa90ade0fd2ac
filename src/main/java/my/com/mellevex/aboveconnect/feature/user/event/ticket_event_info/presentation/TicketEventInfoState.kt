/*
 * Holds the ticket event info screen's data as one immutable snapshot, whose event field the scan
 * collector serializes for payment.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation

import java.util.ArrayList

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.EventDate

/**
 * Each field defaults to null, false or an empty list. Note that copy() reuses the same ArrayList
 * instances, so mutating a list in place changes every copy that shares it.
 */
data class TicketEventInfoState(
    val name:String? = null,
    val shortDescription:String? = null,
    val photoUrl:ArrayList<String> = arrayListOf(),
    val location:String? = null,
    val dateTimeList:ArrayList<EventDate> = arrayListOf(),
    val description:String? = null,
    val tokenBalance: String? = null,
    val ticket:String? = null,
    val isOrganiser:Boolean = false,
    val isDistributor:Boolean = false,
    val isChecker:Boolean = false,
    val isExpired:Boolean = false,
    val event:Event? = null,
    val isLoading:Boolean = false,
)
