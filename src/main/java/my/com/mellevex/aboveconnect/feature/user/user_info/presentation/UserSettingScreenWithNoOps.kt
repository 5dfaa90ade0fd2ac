/*
 * Shows the settings screen with empty back and navigation callbacks, so it renders without
 * navigation wiring.
 */
package my.com.mellevex.aboveconnect.feature.user.user_info.presentation

import androidx.compose.runtime.Composable

@Composable
fun UserSettingScreenWithNoOps() {
    UserSettingScreen(
        onBack = {},
        onNavigate = { _, _ -> }
    )
}
