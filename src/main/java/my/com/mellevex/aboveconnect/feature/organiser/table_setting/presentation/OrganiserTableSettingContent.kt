/*
 * Renders the organiser's ticket list as grouped rows, or a centred no-ticket message when the
 * caller passes isEmpty. Each ticket group becomes a sticky header followed by one
 * TicketItemContent row per ticket. Ten skeleton rows are appended while the state reports
 * loading. While tagging, a drag handler is attached that works over a flattened header-and-ticket
 * list. It shares the selectedTickets and autoScrollSpeed state with the rows and the caller.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quinaryGreyColor
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.models.GroupedItem

@OptIn(ExperimentalFoundationApi::class)
internal class OrganiserTableSettingContent(
    private val lazyListState: LazyListState,
    private val selectedTickets: MutableState<Set<String>>,
    private val autoScrollSpeed: MutableFloatState,
    private val stateDelegate: MutableState<OrganiserTableSettingState>,
    private val navTo: (Screen, Boolean) -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, isEmpty: Boolean) {
        if (!isEmpty) {
            // Rebuilt only when ticketList changes. Its order is each header, then that group's
            // tickets, which matches the order the LazyColumn emits, so a list index points at the
            // same entry. Example: groups of 2 and 3 tickets give 7 entries, with the second
            // header at index 3.
            val groupedList = remember(stateDelegate.value.ticketList) {
                stateDelegate.value.ticketList.flatMap { group ->
                    buildList<GroupedItem> {
                        add(GroupedItem.Header(group.grouping))
                        group.groupingTicketList.forEach {
                            add(GroupedItem.TicketItem(it))
                        }
                    }
                }
            }

            LazyColumn(
                state = lazyListState,
                modifier = Modifier
                    .fillMaxSize()
                    .then(
                        // Drag selection is only active while tagging
                        if (stateDelegate.value.isTagging) {
                            // The handler gets the same selectedTickets state that the rows read
                            // for highlighting.
                            Modifier.listDragHandler(
                                lazyListState = lazyListState,
                                haptics = LocalHapticFeedback.current,
                                groupedList = groupedList,
                                selectedTickets = selectedTickets,
                                autoScrollSpeed = autoScrollSpeed,
                                autoScrollThreshold = with(LocalDensity.current) {
                                    // The auto-scroll edge distance is converted from dp to pixels
                                    // with the current density, e.g. 100 px at density 2.5.
                                    40.dp.toPx()
                                }
                            )
                        } else {
                            // Without tagging an empty Modifier is chained, so no drag handling is
                            // attached.
                            Modifier
                        }
                    ),
                content = remember<LazyListScope.() -> Unit>(stateDelegate, navTo) {
                    {
                        // The lambda is keyed on the state holder rather than its value, so each
                        // run reads the current ticketList and isLoading.
                        stateDelegate.value.ticketList.forEach { ticketGroup ->
                            stickyHeader {
                                GroupHeaderContent(ticketGroup)
                            }
                            // One instance per group, indexed by position within that group's
                            // tickets. The items count equals the group size, so every index is in
                            // range.
                            val ticketItemContent = TicketItemContent(
                                tickets = ticketGroup.groupingTicketList,
                                stateDelegate = stateDelegate,
                                navTo = navTo,
                                selectedTickets = selectedTickets
                            )
                            items(count = ticketGroup.groupingTicketList.size) { index ->
                                ticketItemContent(this, index)
                            }
                        }
                        // Skeleton rows come after all real tickets, so they sit past the end of
                        // groupedList.
                        if (stateDelegate.value.isLoading) {
                            items(
                                count = 10,
                                itemContent = ComposableSingletonsOrganiserTableSettingScreenKt.skeletonItem
                            )
                        }
                    }
                }
            )
        } else {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.no_ticket),
                    color = quinaryGreyColor,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
