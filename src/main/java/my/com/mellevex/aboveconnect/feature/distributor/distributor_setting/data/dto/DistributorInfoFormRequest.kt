/*
 * Request body for the distributor info form POST; Gson writes each field under its annotated
 * snake_case key.
 */
package my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.domain.models.Distributor

data class DistributorInfoFormRequest(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("session_token")
    val sessionToken: String,
    @SerializedName("event_id")
    val eventId: String,
    val action: String,
    @SerializedName("form_data")
    val formData : Distributor
)
