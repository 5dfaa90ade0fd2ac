/*
 * Merchant organisation name and amount, read from snake_case JSON keys through Gson; both default
 * to empty strings.
 */
package my.com.mellevex.aboveconnect.feature.user.event.payment.domain.models

import com.google.gson.annotations.SerializedName

data class MerchantInfo(
    @SerializedName("merchant_organisation_name")
    val merchantOrganisationName: String = "",
    @SerializedName("amount")
    val amount: String = ""
)
