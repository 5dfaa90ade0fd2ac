/*
 * Response body for the create-event call, which Gson reads into connection status, session
 * status, the user's details and the save status.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.token.create_event.domain.models.CreateTokenEventStatus

/**
 * Each field defaults to an empty object, so a key missing from the reply leaves that default
 * instead of null.
 */
data class CreateTokenEventResponse (
    @SerializedName("connection") val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    @SerializedName("save_status") val saveStatus: CreateTokenEventStatus = CreateTokenEventStatus()
)
