/*
 * Draws a full-width row with a label and a switch aligned to its end, tied to the isTagging flag
 * of the shared state. Toggling does not write to the state directly. It sends OnTaggingClick with
 * the requested value to the view model, so the switch only moves when isTagging in the passed
 * state changes.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryBlueColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.tertiaryGreyColor

@Composable
fun TaggingSwitchRow(
    viewModel: OrganiserTableSettingViewModel,
    state: MutableState<OrganiserTableSettingState>,
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = sidePadding),
    verticalAlignment = Alignment.CenterVertically
) {
    // The weighted spacer takes all free width, which pushes the label and the switch to the end
    // of the row.
    Spacer(modifier = Modifier.weight(1f))
    Text(
        text = stringResource(id = R.string.assign_table),
        style = MaterialTheme.typography.bodySmall
    )
    Spacer(modifier = Modifier.width(spaceMedium))
    // The switch stays disabled while the state's event is null, so no tagging request can be sent
    // until an event is set. The unchecked thumb uses the primary blue and has no border, so it
    // stays visible on the grey track.
    Switch(
        checked = state.value.isTagging,
        onCheckedChange = {
            viewModel.onEvent(
                OrganiserTableSettingEvent.OnTaggingClick(
                    tagging = it
                )
            )
        },
        enabled = state.value.event != null,
        colors = SwitchDefaults.colors(
            checkedTrackColor = primaryBlueColor,
            uncheckedThumbColor = primaryBlueColor,
            uncheckedTrackColor = tertiaryGreyColor,
            uncheckedBorderColor = Color.Transparent,
        )
    )
}
