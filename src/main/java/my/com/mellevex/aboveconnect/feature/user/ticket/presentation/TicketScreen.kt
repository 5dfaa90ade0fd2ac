/*
 * Shows the user's tickets grouped by event. TicketScreen reads state from TicketViewModel, asks
 * it to load data, and listens on its channel for snackbar and session-expiry results. It then
 * builds an InputEvent of navigation callbacks and hands it to Content through the LocalEvents
 * composition local. Content takes its callbacks only from that local, so every caller, Preview
 * included, must provide LocalEvents first. While the ticket list is empty, Content shows skeleton
 * rows during loading and an empty-state message otherwise.
 */
package my.com.mellevex.aboveconnect.feature.user.ticket.presentation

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
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import my.com.mellevex.aboveconnect.core.domain.models.Event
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
import my.com.mellevex.aboveconnect.feature.user.ticket.presentation.components.TicketCard

/**
 * Reading this local with no provider throws with this message, so Content fails at once if it is
 * not wrapped in CompositionLocalProvider.
 */
private val LocalEvents = compositionLocalOf<InputEvent> { error("No InputEvents Provided") }

@Composable
fun TicketScreen(model: TicketViewModel = hiltViewModel()) {
    // Context is the key of the effect below and is also used to turn result messages into text.
    val context = LocalContext.current

    val utils = CommonUtils.localNavUtils.current

    // The delegate reads the view model's state value, so Content recomposes whenever the view
    // model replaces it.
    val state by model.state

    //Lifecycle Callback
    LaunchedEffect(context) {
        // LoadData is sent before collecting starts. If context changes, the effect restarts,
        // which loads the data again and subscribes again.
        model.onEvent(TicketEvent.LoadData)
        // collect suspends until the effect is cancelled, so this loop keeps handling results
        // while the screen stays in composition.
        model.channel.collect { event ->
            when (event) {
                is TicketViewModel.ResultEvent.SessionExpired -> {
                    // The snackbar is requested first, then sessionExpired runs in the same
                    // branch.
                    model.showSnackbar(event.message.asString(context))
                    utils.sessionExpired()
                }

                is TicketViewModel.ResultEvent.ShowSnackbar -> {
                    model.showSnackbar(event.message.asString(context))
                }
            }
        }
    }

    // The ticket callback turns two values into JSON route arguments: an Event built only from the
    // ticket's eventId and eventName, and the whole ticket.
    val event = InputEvent(onBackClick = { utils.popBackStack() }, onTicketClick = { ticket ->
        utils.navigateTo(
            Screen.EventTicketInfoScreen(
                CommonUtils.toJsonString(Event(ticket.eventId, name = ticket.eventName)),
                CommonUtils.toJsonString(ticket)
            )
        )
    })


    // Everything inside this block, Content included, reads these callbacks through LocalEvents.
    CompositionLocalProvider(LocalEvents provides event) {
        Content(state = state)
    }

}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun Content(state: TicketState) {
    val events = LocalEvents.current

    ScreenBox(title = stringResource(R.string.my_tickets), onBackPress = events.onBackClick) {
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ){
            // The animation targets only whether the list is empty. A transition plays when the
            // list goes from empty to non-empty or back, not when a non-empty list changes.
            AnimatedContent(
                targetState = state.ticketList.isEmpty(),
                modifier = Modifier.fillMaxSize()
            ) { isEmpty ->
                if (!isEmpty) {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Each group adds one sticky header followed by one entry per ticket. The
                        // header stays pinned while its own tickets scroll. For example, groups of
                        // 3 and 2 tickets give 2 headers plus 5 cards, 7 lazy entries in all.
                        state.ticketList.forEach { item ->
                            stickyHeader {
                                Text(
                                    text = item.eventName,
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
                                    style = MaterialTheme.typography.bodyLarge
                                )
                            }
                            // No key is passed, so items are identified by position within this
                            // block.
                            items(item.tickets) { ticket ->
                                TicketCard(
                                    modifier = Modifier.fillMaxSize(),
                                    ticket = ticket,
                                    onClick = { events.onTicketClick(ticket) }
                                )
                            }
                        }
                    }
                } else {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center
                    ) {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                        ) {
                            // isLoading is checked only in the empty branch. A non-empty list is
                            // shown even while loading is still true.
                            if (state.isLoading) {
                                // A fixed count of ten skeleton rows fills the space while the
                                // first load is pending.
                                for (i in 0 until 10) {
                                    Skeleton(
                                        modifier = Modifier.fillMaxWidth(),
                                        shape = RectangleShape,
                                        border = BorderStroke(1.dp,quaternaryGreyColor.copy(alpha = 0.49f))
                                    )
                                }
                            } else {
                                // Reached when the list is empty and not loading.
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

}

@Preview
@Composable
private fun Preview() {

    // The preview renders Content with a default-constructed TicketState.
    val state by remember{ mutableStateOf(TicketState()) }

    // Providing this default InputEvent lets Content read LocalEvents in the preview without
    // hitting the error above.
    val inputEvent = InputEvent()

    PreviewBox {

        CompositionLocalProvider(value = LocalEvents provides inputEvent) {

            Content(state)

        }

    }

}
