/*
 * Holds the JSON body for the add-checker POST; SerializedName maps each camelCase field to its
 * snake_case key, and every field defaults to an empty string.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.data.dto

import com.google.gson.annotations.SerializedName

data class OrganiserAddTicketCheckerRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("checker_user_name")
    val checkerUserName: String = ""
)
