package my.com.mellevex.aboveconnect.feature.user.user_info.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.domain.models.User

// ---------- Request Body DTO ----------
data class UserInfoFormRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val token: String = "",
    @SerializedName("action") val task: String = "",
    @SerializedName("form_data") val info: User = User()
)
