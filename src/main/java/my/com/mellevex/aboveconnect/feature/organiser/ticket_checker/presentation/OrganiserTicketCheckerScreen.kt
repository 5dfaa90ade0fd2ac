/*
 * Shows the ticket checkers of one event to an organiser and lets them add another. On first
 * composition it asks the view model to load the event from the passed JSON, then collects the
 * view model's one-off result channel to show snackbars, or to send the user to login when the
 * session has expired. The body reads the view model's state and shows a lazy list when there are
 * checkers, skeleton rows while loading with an empty list, and a "no ticket" message otherwise.
 * The add button serialises the state's event back to JSON, opens the add-checker screen, and is
 * disabled while loading.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quinaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.presentation.components.TicketCheckerCard

/**
 * navTo takes a target screen and a flag; here the flag is true only for the session-expired login
 * redirect and false for the add-checker screen. eventJson is forwarded unchanged, null included,
 * to the LoadEvent event.
 */
@Composable
fun OrganiserTicketCheckerScreen(
    viewModel: OrganiserTicketCheckerViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit,
) {
    val context = LocalContext.current

    // The holder itself is kept and read through value at each use, so each read in the body sees
    // the current value.
    val state = viewModel.state

    // Load the event, then react to one-off results from the view model
    LaunchedEffect(context) {
        // The effect is keyed on context, so the load is sent once per context. The load must come
        // before collect, because collecting the channel suspends for the rest of the effect and
        // no line after it would run.
        viewModel.onEvent(OrganiserTicketCheckerEvent.LoadEvent(eventJson))

        viewModel.channel.collect { event ->
            when (event) {
                is OrganiserTicketCheckerViewModel.ResultEvent.ShowSnackbar -> {
                    // The message is turned into text here with the current context, and only
                    // plain text goes back to showSnackbar.
                    viewModel.showSnackbar(event.message.asString(context))
                }

                is OrganiserTicketCheckerViewModel.ResultEvent.SessionExpired -> {
                    viewModel.showSnackbar(event.message.asString(context))
                    // The snackbar is requested before navigating away, and true is the navTo flag
                    // for this redirect.
                    navTo(Screen.LoginScreen, true)
                }
            }
        }
    }

    ScreenBox(
        title = stringResource(R.string.ticket_checker),
        onBackPress = popBackStack,
        scrollable = false
    ) {
        // weight(1f) gives this box the height left over after the button, so the button stays
        // below the list.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.weight(weight = 1f)
        ) {
            // The animated target is only whether the list is empty, so a transition runs when the
            // list switches between empty and non-empty, not on each change to its items.
            AnimatedContent(
                state.value.ticketCheckerList.isEmpty(),
                modifier = Modifier.fillMaxSize()
            ) { empty ->
                if (!empty) {
                    LazyColumn(Modifier.fillMaxSize()) {
                        // Items have no key, so each card's identity follows its position in the
                        // list.
                        items(state.value.ticketCheckerList) {
                            TicketCheckerCard(
                                modifier = Modifier.fillMaxSize(),
                                it
                            )
                        }
                    }
                } else {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Loading is only shown while the list is empty; a reload that keeps
                        // existing items leaves the list on screen.
                        if (state.value.isLoading) {
                            // A fixed count of ten placeholder rows stands in for the list while
                            // loading.
                            repeat(10) {
                                Skeleton(
                                    Modifier.fillMaxWidth(),
                                    shape = RectangleShape,
                                    border = BorderStroke(
                                        1.dp,
                                        quaternaryGreyColor.copy(alpha = 0.49f)
                                    )
                                )
                            }
                        } else {
                            // Reached only when the list is empty and nothing is loading.
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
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

        // The event is serialised when the button is clicked, so the add screen receives whatever
        // event the state holds at that moment.
        Button(
            onClick = {
                navTo(
                    Screen.OrganiserAddTicketCheckerScreen(
                        json = CommonUtils.toJsonString(state.value.event)
                    ),
                    false
                )
            },
            shape = RoundedCornerShape(cornerRadiusSmall),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding)
                .padding(bottom = spaceMedium),
            enabled = !state.value.isLoading,
            content = {
                Text(
                    text = stringResource(id = R.string.add_ticket_checker),
                    textAlign = TextAlign.Center
                )
            }
        )
    }
}

@Composable
@Preview
private fun Preview() {
    // The preview passes a hard-coded event JSON, joined from two string literals, and no-op
    // navigation callbacks; the view model still comes from the default hiltViewModel().
    PreviewBox(
        content = {
            OrganiserTicketCheckerScreen(
                eventJson = "{\"id\":5,\"name\":\"Event\",\"desc\":null,\"start\":1722352750,\"end\":1722352800,\"venue\":\"Venue\",\"city\":null,\"state\":null,\"salesStart\":null,\"salesEnd\":null,\"paymentTimeout\":null,\"image\":null,\"address\":null,\"postcode\":null,\"latlng\":null,\"paymentMethod\":null,\"taxCategory\":null,\"tax\":null,\"taxAmount\":null,\"refundPolicy\":null,\"dressCode\":null,\"isActive\":true,\"isPaid\":true,\"isVisible\":true,\"disallowWriteOnTicket\":false,\"isMemberOnly\":true,\"memberType\":[],\"customFields\":[],\"ticketOrderType\":[],\"createdAt\":\"2024-07-30T11:59:58.000000Z\",\"updatedAt\":"
                    + "\"2024-07-30T12:08:41.000000Z\",\"pivot\":{\"able_type\":\"my.com.mellevex.aboveconnect.models.organiser.Event\",\"able_id\":5,\"fk_id\":1,\"fk_type\":\"my.com.mellevex.aboveconnect.models.organiser.Organiser\"},\"sold\":0}",
                popBackStack = {},
                navTo = { _, _ -> }
            )
        }
    )
}
