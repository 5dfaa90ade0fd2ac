/*
 * Gson reads the reply to a create-event request into this class: connection and session status,
 * the user record, and separate save, checkout and order status objects, each taken from the
 * snake_case key in its annotation.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.models.CreateTicketEventCheckoutStatus
import my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.models.CreateTicketEventOrderStatus
import my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.models.CreateTicketEventSaveStatus

/**
 * All six parameters default to empty instances, so Kotlin emits a no-arg constructor and Gson
 * leaves any key missing from the reply at that default.
 */
data class CreateTicketEventResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("save_status")
    val saveStatus: CreateTicketEventSaveStatus = CreateTicketEventSaveStatus(),
    @SerializedName("checkout_status")
    val checkoutStatus: CreateTicketEventCheckoutStatus = CreateTicketEventCheckoutStatus(),
    @SerializedName("order_status")
    val orderStatus: CreateTicketEventOrderStatus = CreateTicketEventOrderStatus(),
)
