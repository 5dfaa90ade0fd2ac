/*
 * Holds the body sent to join an event as a merchant, which Gson writes out under snake_case JSON
 * keys.
 */
package my.com.mellevex.aboveconnect.feature.user.event.merchant.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.feature.user.event.merchant.domain.models.JoinAsMerchantData

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class JoinAsMerchantRequest(

    @SerializedName("user_id")
    val userId: String = "",

    @SerializedName("session_token")
    val sessionToken: String = "",

    @SerializedName("event_id")
    val eventId: String = "",

    @SerializedName("form_data")
    val formData: JoinAsMerchantData = JoinAsMerchantData()

)
