/*
 * Request body carrying a user id, session token and FCM token, each empty by default.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.data.dto

import com.google.gson.annotations.SerializedName

data class FCMRequest(
    @SerializedName("user_id")
    val userId:String = "",
    @SerializedName("session_token")
    val sessionToken:String = "",
    @SerializedName("fcm_token")
    val fcmToken:String = ""
)
