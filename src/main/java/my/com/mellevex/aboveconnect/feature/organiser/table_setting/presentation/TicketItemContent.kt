/*
 * Draws one ticket card in the list and wires its click. The card's highlight comes from a derived
 * state over selectedTickets. The same derived state is handed to TicketClickHandler, together
 * with the screen state and navTo, when the card is clicked.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation.components.TicketListCard

internal class TicketItemContent(
    private val tickets: List<Ticket>,
    private val stateDelegate: MutableState<OrganiserTableSettingState>,
    private val navTo: (Screen, Boolean) -> Unit,
    private val selectedTickets: MutableState<Set<String>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val ticket = tickets[index]
        // derivedStateOf re-runs IsTicketSelected when selectedTickets changes, but readers only
        // recompose when the result flips.
        val isSelectedState = remember {
            derivedStateOf { IsTicketSelected(selectedTickets, ticket)() }
        }
        TicketListCard(
            modifier = Modifier.fillMaxWidth(),
            ticket = ticket,
            highlighted = isSelectedState.value,
            onClick = remember(stateDelegate, ticket, navTo) {
                {
                    // A fresh handler is built and invoked on each click, so it sees the selection
                    // state at click time.
                    TicketClickHandler(
                        selectedTickets = selectedTickets,
                        navTo = navTo,
                        ticket = ticket,
                        state = stateDelegate,
                        selected = isSelectedState
                    )()
                }
            }
        )
    }
}
