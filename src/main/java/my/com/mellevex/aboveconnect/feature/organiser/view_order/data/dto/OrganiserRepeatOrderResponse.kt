/*
 * Holds the server's reply to a repeat order request, with Gson mapping snake_case keys onto the
 * connection status, session status, user, event and payment document.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_order.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.view_order.domain.models.RepeatOrderDocument

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson leaves any key
 * missing from the JSON at these defaults.
 */
data class OrganiserRepeatOrderResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("repeat_order_payment")
    val repeatOrderPayment: RepeatOrderDocument = RepeatOrderDocument()
)
