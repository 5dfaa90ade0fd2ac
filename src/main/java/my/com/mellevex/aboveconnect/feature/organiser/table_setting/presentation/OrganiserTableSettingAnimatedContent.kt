/*
 * Draws the bottom area of the organiser table-setting screen: either a full-width button that
 * asks the view model to open the dialog, or a gold bar showing the total ticket count. The
 * caller's showButton flag picks one of the two. The current state is read from the shared
 * MutableState, so whichever branch is shown recomposes when its value changes.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardBackgroundGoldColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

/**
 * Declared on AnimatedContentScope, so it can only be called inside an AnimatedContent block; the
 * scope itself is not used in the body.
 */
@Composable
internal fun AnimatedContentScope.OrganiserTableSettingAnimatedContent(
    showButton: Boolean,
    viewModel: OrganiserTableSettingViewModel,
    state: MutableState<OrganiserTableSettingState>,
) {
    if (showButton) {
        // The click only sends OnShowDialog(true) to the view model; opening the dialog is left to
        // the view model's event handling.
        Button(
            onClick = { viewModel.onEvent(OrganiserTableSettingEvent.OnShowDialog(true)) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spaceMedium)
                .padding(horizontal = sidePadding),
            shape = RoundedCornerShape(cornerRadiusSmall),
        ) {
            // ConfirmButtonContent(state) returns a function, which is called with the Button's
            // RowScope as receiver to build the button's label.
            ConfirmButtonContent(state)(this)
        }
    } else {
        // SpaceBetween pushes the label to the start and the count to the end of the full-width
        // bar.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(cardBackgroundGoldColor),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = "Total Ticket",
                modifier = Modifier.padding(
                    horizontal = sidePadding,
                    vertical = spaceMedium,
                ),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            // Reading state.value here ties this Text to the state, so the count redraws when
            // totalTickets changes.
            Text(
                text = state.value.totalTickets,
                modifier = Modifier.padding(
                    horizontal = sidePadding,
                    vertical = spaceMedium,
                ),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
        }
    }
}
