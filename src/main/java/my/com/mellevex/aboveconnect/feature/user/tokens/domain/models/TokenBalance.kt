/*
 * Holds one wallet balance entry for an event, with Gson annotations that map the snake_case JSON
 * keys to camelCase properties; all values, the balance included, are kept as strings.
 */
package my.com.mellevex.aboveconnect.feature.user.tokens.domain.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and any field
 * left unset stays an empty string.
 */
data class TokenBalance(
    val id: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("event_name")
    val eventName: String = "",
    val tagline: String = "",
    @SerializedName("wallet_balance")
    val walletBalance: String = "",
    @SerializedName("created_date")
    val createdDate: String = "",
    @SerializedName("created_by")
    val createdBy: String = "",
    @SerializedName("modified_date")
    val modifiedDate: String = "",
    @SerializedName("modified_by")
    val modifiedBy: String = ""
)
