/*
 * Gson binds each field to its snake_case JSON key. Every value stays a String, including the
 * subtotals, the amount to pay and the purchase flag. Since all parameters have defaults, any key
 * missing from the JSON leaves an empty string.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.domain.models

import com.google.gson.annotations.SerializedName

data class SetupProgress(
    @SerializedName("is_starter_plan_purchased")  val isStarterPlanPurchased: String = "",
    @SerializedName("order_id_repeat")             val orderIdRepeat: String = "",
    @SerializedName("subtotal_ticket")             val subTotalTicket: String = "",
    @SerializedName("subtotal_distributor")        val subTotalDistributor: String = "",
    @SerializedName("subtotal_feature")            val subTotalFeature: String = "",
    @SerializedName("order_amount_to_pay")         val orderAmountToPay: String = "",
    @SerializedName("hint_message")                val hintMessage: String = ""
)
