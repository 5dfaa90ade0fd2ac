/*
 * Gson model of a scan result. It carries separate status blocks for the connection, the session
 * and the scan itself, next to the returned user, event and ticket objects.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_checker.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, so JSON keys that
 * are absent keep these defaults. An explicit JSON null can still set a field to null.
 */
data class CheckerScanResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("scanning_status")
    val scanningStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("ticket_info")
    val ticketInfo: Ticket = Ticket(),
)
