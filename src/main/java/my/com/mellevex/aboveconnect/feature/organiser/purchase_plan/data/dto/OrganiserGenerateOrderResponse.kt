/*
 * Response that Gson parses after order generation. It carries the checkout confirmation
 * response's fields plus the generated order document under order_document.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.models.CheckoutStatus
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.models.OrderDocument

/**
 * Because every parameter has a default, an absent key, including order_document, leaves its
 * default object in place. An explicit JSON null would still be written as null by Gson's
 * reflection.
 */
data class OrganiserGenerateOrderResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("checkout_confirmation") val checkoutConfirmation: CheckoutStatus = CheckoutStatus(),
    @SerializedName("order_document") val orderDocument: OrderDocument = OrderDocument()
)
