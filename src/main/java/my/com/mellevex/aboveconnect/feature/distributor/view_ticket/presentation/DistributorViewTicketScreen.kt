/*
 * Shows a distributor's tickets for one event: three counts across the top (available, sold and
 * total), then a list of tickets grouped by type. On first composition it asks the view model to
 * load the event passed in as JSON. It then keeps collecting the view model's one-shot results and
 * turns each into a snackbar, plus a move to the login screen when the session has expired.
 * Everything drawn comes from the view model's state, so the list, the loading skeleton and the
 * empty message switch as that state changes. Tapping a ticket serializes the event and the ticket
 * to JSON and hands both to the ticket info screen.
 */
package my.com.mellevex.aboveconnect.feature.distributor.view_ticket.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.headerGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quinaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.presentation.components.TicketListCard

/**
 * The opt-in is required because stickyHeader, used for the group headers below, is an
 * experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DistributorViewTicketScreen(
    viewModel: DistributorViewTicketViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (screen: Screen, inclusive: Boolean) -> Unit,
) {
    // The context serves as the effect key and also resolves the view model's messages into
    // strings.
    val context = LocalContext.current
    val state by viewModel.state

    // Keyed on the context, so the block runs when the screen enters composition and again only if
    // the context changes, each run sending a fresh LoadEvent. The load is sent before collecting
    // because collect suspends for as long as the effect is active, so any code placed after it
    // would never run.
    LaunchedEffect(context) {
        viewModel.onEvent(DistributorViewTicketEvent.LoadEvent(eventJson))
        viewModel.channel.collect { event ->
            when (event) {
                is DistributorViewTicketViewModel.ResultEvent.ShowSnackbar -> {
                    // The message arrives unresolved and becomes text only here, where a context
                    // is available.
                    viewModel.showSnackbar(event.message.asString(context))
                }
                is DistributorViewTicketViewModel.ResultEvent.SessionExpired -> {
                    // The snackbar is requested before navigating, and navigation passes inclusive
                    // as true, unlike the ticket tap further down.
                    viewModel.showSnackbar(event.message.asString(context))
                    navTo(Screen.LoginScreen, true)
                }
            }
        }
    }

    ScreenBox(
        title = stringResource(R.string.my_ticket),
        onBackPress = popBackStack,
        scrollable = false,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // All three columns have weight 1f, so each takes a third of the row's width whatever the
        // length of its number.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall, vertical = spaceMedium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.available),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
                DataText(
                    text = state.available,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.displaySmall
                )
            }

            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.sold),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
                DataText(
                    text = state.sold,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.displaySmall
                )
            }

            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.totals),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
                DataText(
                    text = state.total,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.displaySmall
                )
            }
        }

        // weight(1f) gives this box all the height left under the count row. With ScreenBox not
        // scrollable, the lazy list inside gets a bounded height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // The target state is only whether the list is empty, so the transition plays when the
            // list goes from empty to filled or back, not when its items change. For example, the
            // skeleton shown during the first load is animated into the list once tickets arrive.
            AnimatedContent(
                targetState = state.ticketList.isEmpty(),
                modifier = Modifier.fillMaxSize()
            ) { isEmpty ->
                if (!isEmpty) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // Each group adds one pinned header followed by one card per ticket; a
                        // group of type VIP holding 3 tickets yields the header "VIP (3)" and
                        // three cards. A header stays pinned at the top until the next group's
                        // header reaches it.
                        state.ticketList.forEach { item ->
                            stickyHeader {
                                Text(
                                    text = "${item.type} (${item.tickets.size})",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .border(
                                            1.dp,
                                            quaternaryGreyColor.copy(alpha = 0.49f)
                                        )
                                        .background(headerGradient)
                                        .padding(
                                            vertical = spaceMedium,
                                            horizontal = sidePaddingSmall
                                        ),
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.bodyLarge
                                )
                            }

                            // Items are built by index with no keys, so the list tracks cards by
                            // their position within the group.
                            items(count = item.tickets.size) {
                                val ticket = item.tickets[it]
                                TicketListCard(
                                    modifier = Modifier.fillMaxSize(),
                                    ticket = ticket,
                                    onClick = {
                                        navTo(
                                            Screen.DistributorTicketInfoScreen(
                                                eventJson = CommonUtils.toJsonString(state.event),
                                                ticketJson = CommonUtils.toJsonString(ticket)
                                            ),
                                            false
                                        )
                                    }
                                )
                            }
                        }
                    }
                } else {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // An empty list means either a load still running or a load that returned
                        // nothing, and isLoading tells them apart. A load running while the list
                        // is already filled does not bring back the skeleton.
                        if (state.isLoading) {
                            // Always ten placeholder rows, whatever number of tickets is actually
                            // expected.
                            repeat(10) {
                                Skeleton(
                                    modifier = Modifier.fillMaxWidth(),
                                    shape = RectangleShape,
                                    border = BorderStroke(
                                        1.dp,
                                        quaternaryGreyColor.copy(alpha = 0.49f)
                                    )
                                )
                            }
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
            }
        }
    }
}

/**
 * Renders the screen with its default hilt view model, a null event and no-op callbacks, inside
 * PreviewBox.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    PreviewBox {
        DistributorViewTicketScreen(
            eventJson = null,
            popBackStack = { },
            navTo = { _, _ -> }
        )
    }
}
