/*
 * Holds checkout totals read from snake_case JSON keys via SerializedName, all kept as Strings, so
 * any arithmetic needs parsing first.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.models

import com.google.gson.annotations.SerializedName

/**
 * A JSON key that is missing keeps its empty default, but an explicit JSON null can still reach
 * these non-null properties through Gson.
 */
data class CheckoutStatus(
    val status: String = "",
    val message: String = "",
    @SerializedName("subtotal_token")
    val subtotalToken: String = "",
    @SerializedName("subtotal_ticket")
    val subtotalTicket: String = "",
    @SerializedName("subtotal_distributor")
    val subtotalDistributor: String = "",
    @SerializedName("subtotal_merchant")
    val subtotalMerchant: String = "",
    @SerializedName("subtotal_feature")
    val subtotalFeature: String = "",
    @SerializedName("total_amount")
    val totalAmount: String = ""
)
