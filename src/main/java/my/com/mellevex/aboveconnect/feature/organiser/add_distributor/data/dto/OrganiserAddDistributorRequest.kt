/*
 * Request body for adding a distributor to an event; each property is serialized under the
 * snake_case key named in its annotation.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_distributor.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so callers can omit any field.
 */
data class OrganiserAddDistributorRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("event_id") val eventId: String = "",
    @SerializedName("distributor_user_name") val distributorUserName: String = "",
)
