/*
 * Draws a two-segment toggle that picks how the table-setting screen is viewed: by holder or by
 * tag. Each segment is a Text with weight 1f, so the two split the row evenly. The segment
 * matching the state's viewMode gets a white rounded background, and the other stays transparent.
 * Tapping a segment only sends OnToggleViewMode with that segment's mode, so the highlight moves
 * once viewMode in the passed state changes.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.models.ViewMode

@Composable
internal fun ViewModeToggleRow(
    viewModel: OrganiserTableSettingViewModel,
    state: MutableState<OrganiserTableSettingState>
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(3.dp)
) {
    // The order of modifiers matters. Clip comes before background, so the highlight is rounded.
    // Clickable comes before padding, so the padded area is tappable and its ripple stays inside
    // the rounded shape.
    Text(
        text = stringResource(id = R.string.view_by_distributor),
        modifier = Modifier
            .weight(1f)
            .clip(RoundedCornerShape(cornerRadiusSmall))
            .background(
                color = if (state.value.viewMode == ViewMode.BY_HOLDER) {
                    Color.White
                } else {
                    Color.Transparent
                }
            )
            .clickable {
                // Tapping the segment that is already selected still sends the event with the same
                // mode.
                viewModel.onEvent(
                    OrganiserTableSettingEvent.OnToggleViewMode(
                        viewMode = ViewMode.BY_HOLDER
                    )
                )
            }
            .padding(spaceSmall),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge,
    )
    // This segment reuses the assign_table label that TaggingSwitchRow also shows, and it selects
    // BY_TAG.
    Text(
        text = stringResource(id = R.string.assign_table),
        modifier = Modifier
            .weight(1f)
            .clip(RoundedCornerShape(cornerRadiusSmall))
            .background(
                color = if (state.value.viewMode == ViewMode.BY_TAG) {
                    Color.White
                } else {
                    Color.Transparent
                }
            )
            .clickable {
                viewModel.onEvent(
                    OrganiserTableSettingEvent.OnToggleViewMode(
                        viewMode = ViewMode.BY_TAG
                    )
                )
            }
            .padding(spaceSmall),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge,
    )
}
