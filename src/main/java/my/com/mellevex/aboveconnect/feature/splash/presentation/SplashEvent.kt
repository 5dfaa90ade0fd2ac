/*
 * Events the splash screen raises: the outcome of a permission request, and dismissing a dialog.
 */
package my.com.mellevex.aboveconnect.feature.splash.presentation

sealed class SplashEvent {
    data class OnPermissionResult(
        val permission: String,
        val isGranted: Boolean
    ): SplashEvent()
    data object DismissDialog: SplashEvent()
}
