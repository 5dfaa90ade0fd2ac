/*
 * Supplies the confirm button's label: the confirm_selection string filled with the size of
 * selectedTicketSet, then uppercased and drawn in the body-large style.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R

internal class ConfirmButtonContent(private val stateDelegate: MutableState<OrganiserTableSettingState>) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The count is read from the shared state on every composition. Example: 3 selected
        // tickets put 3 into the string before it is uppercased.
        Text(
            text = stringResource(R.string.confirm_selection, stateDelegate.value.selectedTicketSet.size).uppercase(),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
