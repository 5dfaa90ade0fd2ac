/*
 * Holds one distributor transaction as Gson decodes it from JSON, with snake_case keys bound
 * through @SerializedName and the rest matched by property name. Amounts, balances and dates stay
 * as strings, so callers must parse them.
 */
package my.com.mellevex.aboveconnect.feature.distributor.history.domain.models

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor that Gson uses, leaving
 * absent keys as empty strings.
 */
data class DistributorTransaction(
    val id: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("event_name")
    val eventName: String = "",
    val tagline: String = "",
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("transact_with_user_id")
    val transactWithUserId: String = "",
    @SerializedName("transaction_date")
    val transactionDate: String = "",
    val module: String = "",
    val description: String = "",
    @SerializedName("reference_no")
    val referenceNo: String = "",
    val amount: String = "",
    @SerializedName("amount_before")
    val amountBefore: String = "",
    @SerializedName("amount_after")
    val amountAfter: String = "",
    @SerializedName("created_date")
    val createdDate: String = "",
    @SerializedName("created_by")
    val createdBy: String = "",
    @SerializedName("modified_date")
    val modifiedDate: String = "",
    @SerializedName("modified_by")
    val modifiedBy: String = ""
)
