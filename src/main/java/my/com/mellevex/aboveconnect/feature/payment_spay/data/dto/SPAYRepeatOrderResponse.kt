package my.com.mellevex.aboveconnect.feature.payment_spay.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.payment_spay.domain.models.SPAYRepeatOrderDocument

/**
 * Absent keys keep their defaults, not null. repeatOrderPayment is read as SPAYRepeatOrderDocument,
 * so changing that model changes how this reply parses.
 */
data class SPAYRepeatOrderResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("repeat_order_payment")
    val repeatOrderPayment: SPAYRepeatOrderDocument = SPAYRepeatOrderDocument()
)
