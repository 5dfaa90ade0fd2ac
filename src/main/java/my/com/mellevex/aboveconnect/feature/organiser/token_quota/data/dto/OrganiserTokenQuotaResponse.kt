/*
 * Models the reply to the quota lookup: the connection and session statuses, the user, the event
 * and its purchased TokenQuota, all read by Gson.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_quota.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.token_quota.domain.models.TokenQuota

/**
 * Every field has a default, so Kotlin generates a no-arg constructor, and any key missing from
 * the JSON keeps its default value.
 */
data class OrganiserTokenQuotaResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    val event: Event = Event(),
    val purchased: TokenQuota = TokenQuota()
)
