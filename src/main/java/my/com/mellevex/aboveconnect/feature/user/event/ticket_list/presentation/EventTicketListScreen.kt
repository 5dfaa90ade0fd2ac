/*
 * Shows an event's tickets grouped by category, using the state and one-off results of
 * EventTicketListViewModel. On first composition it asks the view model to load the event from the
 * passed JSON, then listens for snackbar and session-expiry results. The body switches on whether
 * the ticket list is empty. A non-empty list shows a pinned header per category followed by that
 * category's ticket cards. An empty list shows skeleton rows while loading, or a no-ticket message
 * once loading ends. Tapping a card turns the event and the chosen ticket into JSON and navigates
 * to the ticket info screen.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_list.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.presentation.components.EventTicketCard

/**
 * Opting in is required because stickyHeader is experimental foundation API. The Boolean given to
 * navTo is true when sending the user to login and false when opening ticket info; what it
 * controls is up to the caller.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EventTicketListScreen(
    model: EventTicketListViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit,
) {
    val context = LocalContext.current
    val state = model.state

    // Load the event, then react to one-off results from the view model
    LaunchedEffect(context) {
        // The load request must come before collect, because collect suspends for as long as the
        // effect lives and any statement after it would never run. The effect is keyed on context,
        // so a new context restarts it, which sends the load request again and starts a new
        // collector.
        model.onEvent(EventTicketListEvent.LoadEvent(eventJson))
        model.channel.collect { event ->
            when (event) {
                is EventTicketListViewModel.ResultEvent.ShowSnackbar -> {
                    // The message is turned into a string with the current context before it
                    // reaches the snackbar.
                    model.showSnackbar(event.message.asString(context))
                }

                is EventTicketListViewModel.ResultEvent.SessionExpired -> {
                    model.showSnackbar(event.message.asString(context))
                    // The snackbar is requested first so the user sees why the app leaves this
                    // screen for login.
                    navTo(Screen.LoginScreen, true)
                }
            }
        }
    }

    ScreenBox(
        title = stringResource(id = R.string.my_ticket),
        onBackPress = popBackStack
    ) {
        // weight(1f) gives the ticket area all the height left under the ScreenBox title.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // The transition runs only when emptiness flips, for example from skeletons to a
            // filled list. Adding or removing tickets in a list that stays non-empty swaps content
            // without animating.
            AnimatedContent(
                targetState = state.value.ticketList.isEmpty(),
                modifier = Modifier.fillMaxSize()
            ) {
                // Here it is true when the list is empty, so this branch handles a list with at
                // least one category.
                if (!it) {
                    LazyColumn(Modifier.fillMaxSize()) {
                        // Each category adds one pinned header and then its cards. For example, a
                        // category of type VIP holding 3 tickets shows the header "VIP (3)" above
                        // three cards, and the header stays at the top while those cards scroll.
                        state.value.ticketList.forEach { ticketListFromCategory ->
                            stickyHeader {
                                Text(
                                    text = ticketListFromCategory.type + " (${ticketListFromCategory.tickets.size})",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .border(
                                            1.dp,
                                            quaternaryGreyColor.copy(alpha = 0.49f)
                                        )
                                        .background(headerGradient)
                                        .padding(
                                            horizontal = sidePaddingSmall,
                                            vertical = spaceMedium
                                        ),
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.bodyLarge,
                                )
                            }
                            items(ticketListFromCategory.tickets) { ticket ->
                                EventTicketCard(
                                    ticket = ticket, modifier = Modifier.fillMaxSize()
                                ) {
                                    // The event is read from state when the card is tapped, so the
                                    // JSON holds the event as it is at that moment.
                                    navTo(
                                        Screen.EventTicketInfoScreen(
                                            eventJson = CommonUtils.toJsonString(
                                                state.value.event
                                            ),
                                            ticketJson = CommonUtils.toJsonString(ticket)
                                        ), false
                                    )
                                }
                            }
                        }
                    }
                } else {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // isLoading is checked only when the list is empty. A list that
                            // already has tickets stays on screen during a reload instead of being
                            // replaced by skeletons.
                            if (state.value.isLoading) {
                                // Ten placeholder rows stand in for ticket cards until the first
                                // data arrives.
                                repeat(10) {
                                    Skeleton(
                                        modifier = Modifier
                                            .fillMaxWidth(),
                                        shape = RectangleShape,
                                        border = BorderStroke(
                                            1.dp,
                                            quaternaryGreyColor.copy(alpha = 0.49f)
                                        ),
                                    )
                                }
                            } else {
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Reached only when the list is empty and loading has
                                    // finished, for example when the event has no tickets.
                                    Text(
                                        text = stringResource(id = R.string.no_ticket),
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
}

@Preview
@Composable
private fun Preview() {
    // The preview renders the sample content inside PreviewBox, with no view model or navigation
    // attached.
    PreviewBox(content = eventTicketListScreenSample)
}
