/*
 * Lays out the footer of the ticket event info list as a single lazy item: the event description,
 * a centred my-ticket heading with the ticket value in large bold text, a more-actions heading,
 * and then a three-column grid of action tiles. Which tiles appear depends on the state's
 * organiser and checker flags, and every tile receives the same state and input events.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

internal class TicketEventInfoFooterContent(
    private val state: TicketEventInfoState,
    private val events: InputEvent,
) {
    @Composable
    public fun LazyItemScope.invoke() {
        // Spacers of spaceMedium separate each text block from the next.
        Spacer(modifier = Modifier.height(
            spaceMedium
        ))
        // The description uses the smaller side padding, while the headings and ticket use
        // sidePadding.
        DataText(
            
                    text = state.description,
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePaddingSmall),
                )
        Spacer(modifier = Modifier.height(
            spaceMedium
        ))
        Text(
            text = stringResource(id = R.string.my_ticket),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePadding),
                    
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge,
                )
        // The ticket value uses the displaySmall style in bold, centred like its heading.
        DataText(
            
                    text = state.ticket,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = sidePadding
                        ),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.displaySmall)
        Spacer(
            
                    modifier = Modifier.height(
                        spaceMedium
                    )
                )
        Text(
            text = stringResource(id = R.string.more_action),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePadding),
                    
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge,
                )
        Spacer(
            
                    modifier = Modifier.height(
                        spaceMedium
                    )
                )
        // The fixed 300.dp height bounds the grid; a vertically scrolling lazy layout inside a
        // vertically scrolling parent with no height limit fails at measure time.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = spaceMedium
                        )
                        .height(
                            300.dp
                        ),
                ) {
            // Tiles appear in this order; with both flags set there are four tiles, filling one
            // row of three plus one tile on a second row, and with neither set there are two.
            item { MyTicketGridItem(state, events) }
            // Only shown when state.isOrganiser is true.
            if(state.isOrganiser) {
                item { OrganiserMenuGridItem(state, events) }
            }
            // DistributorMenuGridItem is always added, whatever the flags.
            item { DistributorMenuGridItem(state, events) }
            // Only shown when state.isChecker is true.
            if(state.isChecker) {
                item { CheckTicketGridItem(state, events) }
            }
        }
    }
}
