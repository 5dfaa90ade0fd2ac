/*
 * Gson maps a repeat-order reply here, with two snake_case keys renamed; absent keys leave
 * empty-string defaults.
 */
package my.com.mellevex.aboveconnect.feature.payment_spay.domain.models

import com.google.gson.annotations.SerializedName

data class SPAYRepeatOrderDocument(
    val status: String = "",
    val message: String = "",
    @SerializedName("new_order_id") val newOrderId: String = "",
    @SerializedName("spay_order_data") val spayOrderData: String = ""
)
