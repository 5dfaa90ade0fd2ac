/*
 * Holds one home-screen slide decoded by Gson, mapping JSON key photo_url to photoUrl; missing
 * fields stay empty strings.
 */
package my.com.mellevex.aboveconnect.feature.user.home.domain.models

import com.google.gson.annotations.SerializedName

data class Slide(
    val id: String = "", @SerializedName("photo_url") val photoUrl: String = "",
    val title: String = "", val description: String = "",
)
