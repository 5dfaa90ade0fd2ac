/*
 * Holds one merchant plan read by Gson; every field is a string that defaults to empty.
 */
package my.com.mellevex.aboveconnect.core.domain.models

import com.google.gson.annotations.SerializedName

data class MerchantPlan(
    @SerializedName("merchant_quantity") val merchantQuantity: String = "",
    val price: String = "",
    @SerializedName("dropdown_text") val dropdownText: String = ""
)
