/*
 * Request body that Gson sends to confirm an organiser's checkout for one event.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.domain.models.PaymentData

/**
 * The ids and token go out under snake_case keys, while purchase keeps its property name.
 */
data class OrganiserCheckoutConfirmationRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("event_id") val eventId: String = "",
    val purchase: PaymentData = PaymentData()
)
