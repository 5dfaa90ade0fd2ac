/*
 * Holds name, email, uid and photoUrl as strings, each empty by default.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.data.dto

data class ThirdPartyLoginResponse(
    val name: String = "",
    val email: String = "",
    val uid: String = "",
    val photoUrl: String = "",
)
