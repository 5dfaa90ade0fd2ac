/*
 * Response of the checker-list call as Gson reads it: two status blocks, the user's details, the
 * event and its checkers, with annotated fields read from snake_case keys.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.data.dto

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Checker
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Every property has a default, so a no-argument instance can be created.
 */
data class OrganiserTicketCheckerResponse(
    val connection : ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus : ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail : User = User(),
    val event : Event = Event(),

    @SerializedName("checker_list") val checkerList : ArrayList<Checker> = arrayListOf()
)
