/*
 * Gson request body for joining an event as a distributor, pairing the user, session and event ids
 * with the filled-in form.
 */
package my.com.mellevex.aboveconnect.feature.user.event.distributor.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.feature.user.event.distributor.domain.models.JoinAsDistributorData

data class JoinAsDistributorRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("form_data")
    val formData: JoinAsDistributorData = JoinAsDistributorData()
)
