/*
 * Third-party login request body; only uniqueId and photoUrl are renamed in the JSON, to unique_id
 * and photo_url.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.data.dto

import com.google.gson.annotations.SerializedName

data class ThirdPartyLoginRequest(
    val platform: String = "",
    @SerializedName("unique_id")
    val uniqueId: String = "",
    val name: String = "",
    val email: String = "",
    @SerializedName("photo_url")
    val photoUrl: String = "",
)
