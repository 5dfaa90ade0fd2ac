/*
 * Shows the add-new-event label upper-cased in bodyLarge style, as a RowScope extension usable
 * only inside a Row.
 */
package my.com.mellevex.aboveconnect.feature.user.select_event.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R

@Composable
private fun RowScope.AddNewEventLabel() {
    // uppercase() is locale-invariant, so translations are upper-cased regardless of device
    // locale.
    Text(
        text = stringResource(R.string.add_new_event).uppercase(),
        style = MaterialTheme.typography.bodyLarge,
    )
}
