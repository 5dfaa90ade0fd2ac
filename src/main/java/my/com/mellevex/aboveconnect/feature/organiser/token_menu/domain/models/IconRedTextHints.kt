/*
 * Holds one string per organiser menu entry, mapped from snake_case JSON keys by Gson. Each
 * defaults to an empty string when its key is absent from the reply.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.domain.models

import com.google.gson.annotations.SerializedName

data class IconRedTextHints(
    @SerializedName("event_setting")
    val eventSetting: String = "",
    @SerializedName("organisation_setting")
    val organisationSetting: String = "",
    @SerializedName("photo_gallery")
    val photoGallery: String = "",
    @SerializedName("purchase_token_plan")
    val purchaseTokenPlan: String = "",
    @SerializedName("manage_distributors")
    val manageDistributors: String = "",
    @SerializedName("manage_merchants")
    val manageMerchants: String = ""
)
