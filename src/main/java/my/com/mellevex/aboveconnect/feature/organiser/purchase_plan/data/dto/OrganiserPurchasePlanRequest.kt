/*
 * Gson request body carrying the user, session token and event IDs, each defaulting to an empty
 * string.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto

import com.google.gson.annotations.SerializedName

data class OrganiserPurchasePlanRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
)
