/*
 * Holds the JSON body for the account form call; Gson writes each field under its @SerializedName
 * key.
 */
package my.com.mellevex.aboveconnect.feature.user.account_info.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.feature.user.account_info.domain.models.AccountInfoData

/**
 * action has no annotation, so Gson uses its property name as the key; unset strings are sent
 * empty.
 */
data class AccountInfoFormRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    val action: String = "",
    @SerializedName("form_data")
    val formData: AccountInfoData = AccountInfoData(),
)
