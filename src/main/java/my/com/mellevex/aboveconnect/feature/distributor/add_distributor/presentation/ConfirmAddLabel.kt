/*
 * Shows the localized confirm-add string in capitals, styled with the current Material theme's
 * bodyLarge typography.
 */
package my.com.mellevex.aboveconnect.feature.distributor.add_distributor.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R

/** Label of the confirm-add button. */
@Composable
internal fun RowScope.ConfirmAddLabel() {
    // Kotlin's uppercase() ignores the device locale, so the string resource can keep any casing.
    Text(
        text = stringResource(R.string.confirm_add).uppercase(),
        style = MaterialTheme.typography.bodyLarge
    )
}
