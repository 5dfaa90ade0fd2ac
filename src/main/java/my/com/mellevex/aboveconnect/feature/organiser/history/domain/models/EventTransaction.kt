/*
 * Holds one event order record as read from JSON by Gson, whose SerializedName annotations map the
 * snake_case keys onto camelCase properties. Quantities, amounts, the top-up flag and dates are
 * all kept as raw strings, so any arithmetic, comparison or date handling must parse them first.
 */
package my.com.mellevex.aboveconnect.feature.organiser.history.domain.models

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, which Gson
 * uses; a key absent from the JSON therefore leaves that property as an empty string. Properties
 * without an annotation, such as id, tagline and status, match JSON keys of the same name.
 */
data class EventTransaction(
    val id: String = "",
    @SerializedName("event_id") val eventId: String = "",
    @SerializedName("event_name") val eventName: String = "",
    val tagline: String = "",
    @SerializedName("order_date") val orderDate: String = "",
    @SerializedName("plan_token_quantity") val planTokenQuantity: String = "",
    @SerializedName("plan_token_amount") val planTokenAmount: String = "",
    @SerializedName("plan_ticket_quantity") val planTicketQuantity: String = "",
    @SerializedName("plan_ticket_amount") val planTicketAmount: String = "",
    @SerializedName("plan_distributor_quantity") val planDistributorQuantity: String = "",
    @SerializedName("plan_distributor_amount") val planDistributorAmount: String = "",
    @SerializedName("plan_merchant_quantity") val planMerchantQuantity: String = "",
    @SerializedName("plan_merchant_amount") val planMerchantAmount: String = "",
    @SerializedName("plan_feature_code") val planFeatureCode: String = "",
    @SerializedName("plan_feature_amount") val planFeatureAmount: String = "",
    @SerializedName("total_amount") val totalAmount: String = "",
    @SerializedName("is_topup") val isTopup: String = "",
    @SerializedName("payment_status") val paymentStatus: String = "",
    @SerializedName("payment_mode") val paymentMode: String = "",
    @SerializedName("payment_reference_no") val paymentReferenceNo: String = "",
    @SerializedName("payment_data") val paymentData: String = "",
    val status: String = "",
    @SerializedName("created_date") val createdDate: String = "",
    @SerializedName("created_by") val createdBy: String = "",
    @SerializedName("modified_date") val modifiedDate: String = "",
    @SerializedName("modified_by") val modifiedBy: String = ""
)
