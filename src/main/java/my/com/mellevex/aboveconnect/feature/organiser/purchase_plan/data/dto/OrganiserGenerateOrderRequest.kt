/*
 * Request body that Gson sends to ask for an order to be generated for an organiser's event
 * purchase.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.domain.models.PaymentData

/**
 * It has the same fields and JSON keys as the checkout confirmation request.
 */
data class OrganiserGenerateOrderRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("event_id") val eventId: String = "",
    val purchase: PaymentData = PaymentData()
)
