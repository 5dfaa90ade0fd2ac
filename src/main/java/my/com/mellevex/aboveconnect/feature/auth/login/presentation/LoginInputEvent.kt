/*
 * Lists the user inputs as a closed set, so a `when` over them can be exhaustive.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.presentation

import android.content.Context

sealed class LoginInputEvent {
    data object OnGoogleClick: LoginInputEvent()
    /**
     * Only this event carries a Context.
     */
    data class OnFacebookClick(val context: Context): LoginInputEvent()
    data class EnteredUsername(val value: String) : LoginInputEvent()
    data class EnteredPassword(val value: String) : LoginInputEvent()
    data object Submit: LoginInputEvent()
}
