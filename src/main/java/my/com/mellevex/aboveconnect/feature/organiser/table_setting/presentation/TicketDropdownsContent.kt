/*
 * Shows two stacked, full-width dropdowns: ticket type first, then distributor. Each one displays
 * the current value from the shared state and offers the matching list from that state. A choice
 * is not written to the state here. It is sent to the view model as an event carrying the chosen
 * index and value, so the text passed in changes only when the view model updates the state.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DropdownTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

@Composable
internal fun AnimatedVisibilityScope.TicketDropdownsContent(
    viewModel: OrganiserTableSettingViewModel,
    state: MutableState<OrganiserTableSettingState>,
) {
    Column(
        Modifier
            .fillMaxWidth(),
        Arrangement.Top,
        Alignment.Start
    ) {
        // The same state value fills both text and selected, so the field shows the current
        // choice. The hint shows the localized label.
        DropdownTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = 0.dp),
            text = state.value.ticketType,
            selected = state.value.ticketType,
            hint = stringResource(R.string.ticket_type),
            items = state.value.ticketTypeList
        ) { index, it ->
            viewModel.onEvent(
                OrganiserTableSettingEvent.SelectTicketType(
                    index,
                    it
                )
            )
        }
        // Adds vertical space between the two dropdowns.
        Spacer(Modifier.height(spaceMedium))
        // Follows the same pattern as the ticket type field, but reports the distributor choice
        // instead.
        DropdownTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = 0.dp),
            text = state.value.distributor,
            selected = state.value.distributor,
            hint = stringResource(R.string.distributor),
            items = state.value.distributorList
        ) { index, distributor ->
            viewModel.onEvent(
                OrganiserTableSettingEvent.SelectDistributor(
                    index,
                    distributor
                )
            )
        }
    }
}
