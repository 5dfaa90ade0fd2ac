/*
 * Gson model of the checker screen response. It pairs connection and session status with the user
 * and event, and adds optional scanning info.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_checker.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.domain.models.ScanningInfo

/**
 * Unlike the other fields, scanningInfo defaults to null rather than an empty object. Callers must
 * handle its absence whenever the key is missing from the JSON.
 */
data class CheckerTicketCheckerResponse(
    val connection: ResponseStatus = ResponseStatus(),

    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),

    @SerializedName("user_detail")
    val userDetail: User = User(),

    val event: Event = Event(),

    @SerializedName("scanning_info")
    val scanningInfo: ScanningInfo? = null,
)
