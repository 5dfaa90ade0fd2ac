/*
 * Holds a user's profile, token and version values as strings mapped to JSON by Gson; snake_case
 * keys bind through SerializedName, and the name field also accepts the key fullname when reading.
 */
package my.com.mellevex.aboveconnect.core.domain.models

import com.google.gson.annotations.SerializedName

data class User(
    val id: String = "",
    @SerializedName(value = "full_name", alternate = ["fullname"])
    val name: String = "",
    @SerializedName("user_name")
    val username: String = "",
    @SerializedName("cover_photo_url")
    val coverPhotoUrl: String = "",
    val status: String = "",
    @SerializedName("mobile_no")
    val mobileNo: String = "",
    @SerializedName("date_of_birth")
    val dateOfBirth: String = "",
    val gender: String = "",
    val nationality: String = "",
    val email: String = "",
    @SerializedName("qr_code")
    val qrCode: String = "",
    val token: String = "",
    @SerializedName("version_no")
    val versionNo: String = ""
)
