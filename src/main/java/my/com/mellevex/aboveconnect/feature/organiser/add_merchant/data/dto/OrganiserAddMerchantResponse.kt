/*
 * Reply to the add-merchant call, with separate connection, session and add statuses plus user
 * details. Every property has a default, so Gson keeps the default when a key is missing.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_merchant.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

data class OrganiserAddMerchantResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    @SerializedName("add_merchant") val addStatus: ResponseStatus = ResponseStatus()
)
