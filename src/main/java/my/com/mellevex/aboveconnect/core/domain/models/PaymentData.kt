/*
 * Carries payment quantities and a feature plan as strings, binding snake_case JSON keys through
 * SerializedName.
 */
package my.com.mellevex.aboveconnect.core.domain.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor.
 */
data class PaymentData(
    @SerializedName("token_quantity") val tokenQuantity: String = "",
    @SerializedName("ticket_quantity") val ticketQuantity: String = "",
    @SerializedName("distributor_quantity") val distributorQuantity: String = "",
    @SerializedName("merchant_quantity") val merchantQuantity: String = "",
    @SerializedName("feature_plan") val featurePlan: String = ""
)
