/*
 * Holds the save button's label as a RowScope composable lambda, which can be passed directly as a
 * button's content slot.
 */
package my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R

// Content of the save button on the distributor setting screen
internal val saveSettingButtonContent: @Composable RowScope.() -> Unit = @Composable {
    // The localized text is uppercased in code, so translations need not be.
    Text(
        stringResource(R.string.save_setting).uppercase(),
        style = MaterialTheme.typography.bodyLarge
    )
}
