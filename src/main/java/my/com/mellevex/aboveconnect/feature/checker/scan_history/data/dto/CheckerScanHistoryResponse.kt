/*
 * Models the scan-history reply that Gson reads: connection and session status, the user's
 * details, an optional event and the list of scanned tickets.
 */
package my.com.mellevex.aboveconnect.feature.checker.scan_history.data.dto

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Because every parameter has a default, Kotlin generates a no-arg constructor, so fields missing
 * from the JSON keep these defaults.
 */
data class CheckerScanHistoryResponse(
    val connection: ResponseStatus = ResponseStatus(),

    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),

    @SerializedName("user_detail")
    val userDetail: User = User(),

    val event: Event? = null,

    @SerializedName("scanning_log")
    val scanningLog: ArrayList<Ticket> = arrayListOf()
)
