/*
 * Holds a checker's identity as parsed by Gson; each primary JSON key also accepts
 * checker-prefixed alternates, and any missing key leaves an empty string.
 */
package my.com.mellevex.aboveconnect.core.domain.models

import com.google.gson.annotations.SerializedName

data class Checker(
    @SerializedName(value = "user_id", alternate = ["checker_user_id"])
    val userId: String = "",

    @SerializedName(value = "full_name", alternate = ["checker_full_name", "user_full_name"])
    val userFullName: String = "",

    @SerializedName(value = "user_name", alternate = ["checker_user_name"])
    val userName: String = "",

    @SerializedName(value = "cover_photo_url")
    val coverPhotoUrl: String = ""
)
