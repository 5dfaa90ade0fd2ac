/*
 * Maps the reply to a join-as-merchant call, with separate connection, session and join statuses
 * beside the user and event details.
 */
package my.com.mellevex.aboveconnect.feature.user.event.merchant.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * With every parameter defaulted, Gson can use the no-argument constructor, so absent keys keep
 * these defaults; connection is read under its own name.
 */
data class JoinAsMerchantResponse(
    val connection: ResponseStatus = ResponseStatus(),

    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),

    @SerializedName("user_detail")
    val userDetail: User = User(),

    @SerializedName("event")
    val event: Event = Event(),

    @SerializedName("join_status")
    val joinStatus: ResponseStatus = ResponseStatus(),
)
