/*
 * Response that Gson parses after a checkout confirmation. It bundles the connection and session
 * status, the user, the event and the checkout result.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.models.CheckoutStatus

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor. A key missing from the
 * JSON then keeps its default object rather than becoming null.
 */
data class OrganiserCheckoutConfirmationResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("checkout_confirmation") val checkoutConfirmation: CheckoutStatus = CheckoutStatus()
)
