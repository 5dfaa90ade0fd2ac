/*
 * Holds one set of token quota figures that Gson reads from JSON, with every count and display
 * value kept as a string.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_quota.domain.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, and a key missing
 * from the JSON leaves its field as an empty string.
 */
data class TokenQuota(
    @SerializedName("display_remaining_token") val displayRemainingToken: String = "",
    @SerializedName("display_purchased_distributor") val displayPurchasedDistributor: String = "",
    @SerializedName("display_purchased_merchant") val displayPurchasedMerchant: String = "",
    @SerializedName("remaining_token") val remainingToken: String = "",
    @SerializedName("remaining_distributor") val remainingDistributor: String = "",
    @SerializedName("remaining_merchant") val remainingMerchant: String = ""
)
