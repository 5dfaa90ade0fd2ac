/*
 * Holds the reply of the general profile call: a connection status block and the profile read from
 * the general_profile key, each defaulting to an empty instance.
 */
package my.com.mellevex.aboveconnect.feature.splash.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus

data class GeneralProfileResponse(
    val connection : ResponseStatus = ResponseStatus(),

    @SerializedName("general_profile")
    val generalProfile : my.com.mellevex.aboveconnect.feature.splash.domain.models.GeneralProfile = my.com.mellevex.aboveconnect.feature.splash.domain.models.GeneralProfile()

)
