/*
 * Draws the top details block of an organiser token menu inside a lazy grid cell. It shows the
 * name and short description, then a centred remark, a progress bar, a row of steps, and finally a
 * status switch with its label. Every value is read from the shared MutableState during
 * composition, so Compose redraws the block whenever that state changes. The switch does not
 * change the state itself. It forwards the requested value to the view model as an OnToggleStatus
 * event and keeps showing the stored isActive value until the state is updated.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.LinearProgressIndicator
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceExtraLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.successColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.tertiaryGreyColor

/**
 * Holds the state holder and the view model so the grid can place this block without passing them
 * on every call.
 */
@Suppress("FunctionName")
internal class OrganiserTokenMenuDetailsItem(
    private val stateDelegate: MutableState<OrganiserTokenMenuState>,
    private val viewModel: OrganiserTokenMenuViewModel
) {
    /**
     * As an operator extension on LazyGridItemScope, an instance can be called like a function
     * inside a grid item block, for example detailsItem(), with that scope as receiver.
     */
    @Composable
    operator fun LazyGridItemScope.invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(spaceMedium))

            DataText(
                text = stateDelegate.value.name,
                style = MaterialTheme.typography.displaySmall,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(horizontal = sidePaddingSmall)
            )

            Spacer(modifier = Modifier.height(spaceSmall))

            DataText(
                text = stateDelegate.value.shortDescription,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall)
            )

            Spacer(modifier = Modifier.height(spaceExtraLarge))

            // Uses sidePadding rather than the sidePaddingSmall used by the two title texts above,
            // so the progress area is inset differently from the headings.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DataText(
                    text = stateDelegate.value.remark,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )

                // Passing progress as a lambda defers the state read to when the bar is drawn.
                // Material 3 expects a value from 0 to 1.
                LinearProgressIndicator(
                    progress = { stateDelegate.value.progress },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = spaceSmall),
                    color = successColor,
                    trackColor = tertiaryGreyColor,
                    gapSize = 0.dp,
                    drawStopIndicator = {}
                )

                // SpaceBetween spreads the items across the full width when they fit within it.
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Placeholders while there are no steps
                    if (stateDelegate.value.steps.isEmpty()) {
                        // Four placeholders stand in for the steps when the list is empty. In that
                        // case the block below adds zero items, so the row holds exactly four.
                        items(4) {
                            PlaceholderItemContent()
                        }
                    }

                    // Each item receives the whole list and its index rather than just its own
                    // element.
                    items(stateDelegate.value.steps.size) { index ->
                        StepItemContent(stateDelegate.value.steps, index)
                    }
                }
            }

            Spacer(modifier = Modifier.height(spaceMedium))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding),
                horizontalArrangement = Arrangement.spacedBy(spaceMedium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The switch shows isActive from the state, not the user's latest tap.
                // onCheckedChange only sends OnToggleStatus(isChecked) to the view model, so the
                // thumb moves only once the state's isActive changes.
                Switch(
                    checked = stateDelegate.value.isActive,
                    onCheckedChange = { isChecked ->
                        viewModel.onEvent(OrganiserTokenMenuEvent.OnToggleStatus(isChecked))
                    },
                    enabled = stateDelegate.value.event != null,
                    colors = SwitchDefaults.colors(
                        uncheckedThumbColor = MaterialTheme.colorScheme.primary,
                        uncheckedTrackColor = tertiaryGreyColor,
                        uncheckedBorderColor = Color.Transparent
                    )
                )

                Text(
                    text = stringResource(R.string.event_publishing_status),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
