/*
 * Describes one merchant transaction as read by Gson; annotated fields map snake_case JSON keys,
 * and every value, including dates and amount, is kept as text.
 */
package my.com.mellevex.aboveconnect.feature.merchant.history.domain.models

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so JSON
 * keys that are absent leave their fields as empty strings.
 */
data class MerchantTransaction(
    val id: String = "",
    @SerializedName("event_id") val eventId: String = "",
    @SerializedName("event_name") val eventName: String = "",
    val tagline: String = "",
    @SerializedName("merchant_id") val merchantId: String = "",
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("transaction_date") val transactionDate: String = "",
    val description: String = "",
    @SerializedName("reference_no") val referenceNo: String = "",
    val amount: String = "",
    @SerializedName("created_date") val createdDate: String = "",
    @SerializedName("created_by") val createdBy: String = "",
    @SerializedName("modified_date") val modifiedDate: String = "",
    @SerializedName("modified_by") val modifiedBy: String = ""
)
