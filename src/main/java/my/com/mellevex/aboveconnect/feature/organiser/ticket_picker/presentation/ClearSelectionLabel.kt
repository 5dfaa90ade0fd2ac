/*
 * Renders the clear-selection text label in the large body style of the current Material theme.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R

/**
 * Declared on RowScope, so it can only be called inside a Row.
 */
@Composable
fun RowScope.ClearSelectionLabel() {
    Text(
        text = stringResource(R.string.clear_selection),
        style = MaterialTheme.typography.bodyLarge
    )
}
