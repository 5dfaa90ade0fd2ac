/*
 * Carries the old, new and repeated passwords, which Gson serializes under snake_case keys; each
 * field defaults to empty.
 */
package my.com.mellevex.aboveconnect.feature.user.account_info.domain.models

import com.google.gson.annotations.SerializedName

data class AccountInfoData(
    @SerializedName("old_password")
    val oldPassword: String = "",
    @SerializedName("password")
    val password: String ="",
    @SerializedName("password_repeat")
    val passwordRepeat: String =""
)
