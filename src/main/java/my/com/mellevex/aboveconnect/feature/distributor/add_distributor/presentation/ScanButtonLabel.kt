/*
 * Shows the localized scan string in capitals, styled with the current Material theme's bodyLarge
 * typography, in the same way as the confirm-add label.
 */
package my.com.mellevex.aboveconnect.feature.distributor.add_distributor.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R

/** Label of the scan button. */
@Composable
internal fun RowScope.ScanButtonLabel() {
    // Kotlin's uppercase() ignores the device locale, so the resource can keep any casing.
    Text(
        text = stringResource(R.string.scan).uppercase(),
        style = MaterialTheme.typography.bodyLarge
    )
}
