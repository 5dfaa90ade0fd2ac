/*
 * Carries the home screen's greeting data, decoded by Gson from snake_case JSON keys.
 */
package my.com.mellevex.aboveconnect.feature.user.home.domain.models

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.domain.models.Event

data class WelcomeBox(
    @SerializedName("person_name") val personName: String = "",
    @SerializedName("welcome_message") val welcomeMessage: String = "",
    @SerializedName("event_id_to_view") val eventIdToView: Event? = null
)
