package my.com.mellevex.aboveconnect.feature.user.account_info.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import java.util.Locale

import my.com.mellevex.aboveconnect.R

/**
 * Each lambda lives in a val of this object, so it is built once and shared. The label uppercases
 * with Locale.ROOT so its casing never depends on the device language.
 */
// Renamed: the Compose compiler writes its own ComposableSingletons$AccountSettingScreenKt class.
object ComposableSingletonsAccountSetting {
    // Label of the reset password button
    internal val resetPasswordButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.reset_password).uppercase(Locale.ROOT),
            style = MaterialTheme.typography.bodyLarge
        )
    }

    // Account settings screen with no-op callbacks
    internal val accountSettingScreenPreview: @Composable () -> Unit = {
        AccountSettingScreen(
            popBackStack = {},
            navTo = { _, _ -> }
        )
    }
}
