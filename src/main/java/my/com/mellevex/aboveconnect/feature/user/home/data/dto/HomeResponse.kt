/*
 * Reply of the home POST: connection and session status blocks, user details, a welcome box and
 * slides.
 */
package my.com.mellevex.aboveconnect.feature.user.home.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.home.domain.models.Slide
import my.com.mellevex.aboveconnect.feature.user.home.domain.models.WelcomeBox

/**
 * Each property has a default, so Kotlin generates a no-arg constructor and Gson keeps these
 * defaults for keys absent from the JSON.
 */
data class HomeResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("welcome_box")
    val welcomeBox: WelcomeBox = WelcomeBox(),
    val slide: ArrayList<Slide> = arrayListOf(),
)
