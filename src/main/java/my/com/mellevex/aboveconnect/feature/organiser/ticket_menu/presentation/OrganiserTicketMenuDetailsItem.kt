/*
 * Draws the top section of the organiser ticket menu grid: the ticket name, its short description,
 * a gold-bordered hint card and, for tickets that are not expired, a publishing switch. State and
 * events are held as constructor values and read on each invoke call. The card's body is built by
 * OrganiserTicketMenuHintContent from the same state and then invoked with the card's column
 * scope.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardBackgroundGoldColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardBorderGoldColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryBlueColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.tertiaryGreyColor

/**
 * Describes one grid cell; invoking the instance with the grid item scope emits the content, so it
 * can be called like a function inside a grid item block.
 */
internal class OrganiserTicketMenuDetailsItem(
    private val state: OrganiserTicketMenuState,
    private val events: InputEvent
) {

    /**
     * The grid scope is passed here as a parameter.
     */
    @Composable
    operator fun invoke(item: LazyGridItemScope) {

        // Children stack from the top and align to the start edge, and the full width lets the
        // card and the switch row stretch across the cell.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Gap above the name so the section does not touch the top of the cell.
            Spacer(modifier = Modifier.height(spaceMedium))

            //Name
            DataText(
                modifier = Modifier.padding(horizontal = sidePaddingSmall),
                text = state.name,
                style = MaterialTheme.typography.displaySmall,
                fontWeight = FontWeight.Bold
            )

            // Separates the name from the description; no spacer follows the description because
            // the card's vertical padding of spaceMedium supplies that gap.
            Spacer(modifier = Modifier.height(spaceSmall))

            //Short description
            DataText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                text = state.shortDescription,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )

            //Card Content
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall, vertical = spaceMedium),
                shape = RoundedCornerShape(cornerRadiusMedium),
                colors = CardDefaults.cardColors(
                    containerColor = cardBackgroundGoldColor
                ),
                border = BorderStroke(1.dp, cardBorderGoldColor),
                content = { OrganiserTicketMenuHintContent(state = state)(this) }
            )

            // An expired ticket leaves out the whole switch row, so no space is reserved for it
            // and the status cannot be changed here.
            if (!state.isExpired) {

                //Publishing toggle
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePadding),
                    horizontalArrangement = Arrangement.spacedBy(spaceMedium),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The label sits at the start of the row, vertically centred with the switch.
                    Text(
                        text = stringResource(R.string.event_publishing_status),
                        style = MaterialTheme.typography.bodySmall
                    )

                    // Takes all spare width and pushes the switch to the end edge; since the row
                    // also uses spacedBy, the label and switch stay at least twice spaceMedium
                    // apart, one gap on each side of this spacer.
                    Spacer(modifier = Modifier.weight(1f))

                    // The switch is controlled: its position comes only from state.isActive, and a
                    // tap only passes the new value to events.onToggleStatus, so it moves once
                    // updated state is shown. It is disabled while state.event is null.
                    Switch(
                        checked = state.isActive,
                        onCheckedChange = events.onToggleStatus,
                        enabled = state.event != null,
                        colors = SwitchDefaults.colors(
                            checkedTrackColor = primaryBlueColor,
                            uncheckedThumbColor = primaryBlueColor,
                            uncheckedTrackColor = tertiaryGreyColor,
                            uncheckedBorderColor = Color.Transparent,
                        )
                    )
                }

            }

        }

    }

}
