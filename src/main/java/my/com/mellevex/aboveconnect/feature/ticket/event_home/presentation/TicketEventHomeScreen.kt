/*
 * Shows the ticketing events home page: a gradient header with a create button, a search field
 * that only navigates, and three horizontal rows for upcoming, all and past events.
 * TicketEventHomeScreen reads the view model's state, asks it to load data when its effect starts,
 * and hands one-off results to TicketEventHomeEventCollector. It turns each user action into a
 * navigation call, bundles them in an InputEvent and provides that through LocalEvents, so Content
 * can reach them without parameters. Content only renders state and forwards clicks, which lets
 * Preview drive it with a default state and default callbacks.
 */
package my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation

import android.content.res.Configuration

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AddCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.headerGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.iconSizeSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation.TicketEventHomeViewModel.ResultEvent
import my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation.components.TicketEventCard

// Screen callbacks shared with Content; must be provided by the caller.
internal val LocalEvents = compositionLocalOf<InputEvent> { error("No InputEvents Provided") }

/**
 * Entry composable for the route; the view model defaults to the Hilt instance for the current
 * ViewModelStoreOwner, so a caller or test can pass its own.
 */
@Composable
fun TicketEventHomeScreen(
    viewModel: TicketEventHomeViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Navigation helper read from a composition local; the callbacks below and the result
    // collector share this one instance.
    val utils = CommonUtils.LocalNavUtils.current
    // Delegating to the view model's Compose State makes this composable recompose whenever a new
    // state value is set.
    val state by viewModel.state

    // Keyed on context, so the block runs when the screen enters composition and restarts only if
    // the context changes, while leaving composition cancels it. LoadData is sent before
    // collection starts because collect suspends for as long as the effect lives, so anything
    // placed after it would not run.
    LaunchedEffect(context) {
        viewModel.onEvent(TicketEventHomeEvent.LoadData)
        // One-off results are handled by TicketEventHomeEventCollector.
        viewModel.channel.collect(TicketEventHomeEventCollector(viewModel, context, utils))
    }

    // Each callback maps a user action to a navigation call. The event click serializes the chosen
    // event to a JSON string and passes it as the route argument of the info screen, so that
    // screen gets the event's data in the route.
    val inputEvents = InputEvent(
        onBackClick = {
            utils.popBackStack()
        },
        onCreateClick = {
            utils.navigateTo(Screen.CreateTicketEventScreen)
        },
        onSearchClick = {
            utils.navigateTo(Screen.SearchTicketEventScreen)
        },
        onEventClick = { selectEvent ->
            utils.navigateTo(Screen.TicketEventInfoScreen(CommonUtils.toJsonString(selectEvent)))
        }
    )

    // Scoping the callbacks here lets anything inside Content, including the event cards' click
    // handlers, reach them without passing parameters down.
    CompositionLocalProvider(LocalEvents provides inputEvents) {
        Content(
            state = state
        )
    }
}

/**
 * Stateless layout: everything shown comes from state and every action goes through the InputEvent
 * in LocalEvents, which is why Preview can render it without a view model.
 */
@Composable
internal fun Content(
    state: TicketEventHomeState
) {
    val inputEvent = LocalEvents.current
    // The title is empty because the page heading is drawn as the large text inside the header;
    // back press goes to the pop-back-stack callback.
    ScreenBox (
        title = "",
        onBackPress = inputEvent.onBackClick
    ) {
        // Background comes before padding in the modifier chain, so the gradient spans the full
        // width while the side padding only insets the children.
        Column(
            modifier = Modifier
                .background(headerGradient)
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.ticketing_events),
                style = MaterialTheme.typography.displaySmall,
                fontWeight = FontWeight.Bold
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.ticketing_events_desc),
                style = MaterialTheme.typography.bodyLarge
            )
            // Zero content padding removes the button's default insets, leaving the inner Row's
            // padding as the only spacing inside the button.
            Button(
                onClick = inputEvent.onCreateClick,
                colors = ButtonDefaults.buttonColors(),
                contentPadding = PaddingValues(0.dp),
                shape = RoundedCornerShape(cornerRadiusSmall)
            ) {
                // fillMaxWidth makes the button span the header width, with icon and label centred
                // inside it.
                Row(
                    modifier = Modifier
                        .padding(horizontal = sidePaddingSmall)
                        .padding(vertical = spaceSmall)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The icon reuses the button label as its content description, and its
                    // onPrimary tint matches the default button colours.
                    Icon(
                        modifier = Modifier
                            .size(iconSizeSmall),
                        imageVector = Icons.Rounded.AddCircle,
                        contentDescription = stringResource(id = R.string.create_ticket_event),
                        tint = MaterialTheme.colorScheme.onPrimary
                    )

                    Spacer(
                        modifier = Modifier.width(spaceSmall)
                    )

                    Text(
                        text = stringResource(id = R.string.create_ticket_event),
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }
            // This spacer sits inside the gradient Column, extending the header below the button;
            // the next one adds plain space before the search field.
            Spacer(
                modifier = Modifier.height(spaceMedium)
            )
        }
        Spacer(
            modifier = Modifier.height(spaceMedium)
        )
        // The entered text is not kept here, since changes are ignored; onFocused opens the search
        // screen.
        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = "",
            hint = stringResource(id = R.string.search),
            onFocused = inputEvent.onSearchClick,
            onValueChange = {}
        )
        Spacer(
            modifier = Modifier.height(spaceMedium)
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = stringResource(id = R.string.your_upcoming_events),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold
        )
        // Picks the no-data image only after loading finishes with an empty list. For example,
        // isLoading true with no events gives false, so an empty LazyRow is shown; isLoading false
        // with no events gives true, so the image appears; any events give false.
        AnimatedContent(
            targetState = !state.isLoading && state.upcomingEvents.isEmpty()
        ) { showNotFound ->
            if (showNotFound) {
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(sidePaddingSmall)
                        .padding(top = spaceMedium),
                    painter = painterResource(id = R.drawable.ic_no_data),
                    contentDescription = stringResource(id = R.string.event_not_found)
                )
            } else {
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(
                        horizontal = sidePaddingSmall,
                        vertical = 0.dp
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Each card forwards its own event to onEventClick, which opens the info
                    // screen for that event.
                    items(items = state.upcomingEvents) { event ->
                        TicketEventCard(
                            modifier = Modifier,
                            event = event,
                            onClick = {
                                inputEvent.onEventClick(event)
                            }
                        )
                    }
                }
            }
        }
        // Unlike the upcoming heading, this one has no fillMaxWidth, so it takes only the width of
        // its text.
        Text(
            modifier = Modifier
                .padding(horizontal = sidePaddingSmall),
            text = stringResource(id = R.string.see_all_events),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold
        )
        // Same rule as the upcoming row, but the empty branch draws nothing, so when loading ends
        // with no events only the heading above remains.
        AnimatedContent(
            targetState = !state.isLoading && state.allEvents.isEmpty()
        ) { showNotFound ->
            if (showNotFound) {

            } else {
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(
                        horizontal = sidePaddingSmall,
                        vertical = 0.dp
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    items(items = state.allEvents) { event ->
                        TicketEventCard(
                            modifier = Modifier,
                            event = event,
                            onClick = {
                                inputEvent.onEventClick(event)
                            }
                        )
                    }
                }
            }
        }
        Text(
            modifier = Modifier
                .padding(horizontal = sidePaddingSmall),
            text = stringResource(id = R.string.your_past_events),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold
        )
        // Past events follow the same rule as all events: an empty list after loading leaves only
        // the heading.
        AnimatedContent(
            targetState = !state.isLoading && state.pastEvents.isEmpty()
        ) { showNotFound ->
            if (showNotFound) {

            } else {
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(
                        horizontal = sidePaddingSmall,
                        vertical = 0.dp
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    items(items = state.pastEvents) { event ->
                        TicketEventCard(
                            modifier = Modifier,
                            event = event,
                            onClick = {
                                inputEvent.onEventClick(event)
                            }
                        )
                    }
                }
            }
        }
    }
}

@Preview(
    showBackground = true,
    showSystemUi = true,
    name = "Light Mode"
)
/**
 * Night-mode preview; the two Configuration flags occupy separate bits, so adding them gives the
 * same value as combining them with or.
 */
@Preview(
    showBackground = true,
    showSystemUi = true,
    name = "Dark Mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES +
            Configuration.UI_MODE_TYPE_NORMAL
)
@Composable
private fun Preview() {
    // Held in remember so it survives recomposition; the rows show whatever TicketEventHomeState's
    // defaults contain.
    val state by remember { mutableStateOf(TicketEventHomeState()) }
    // Built from InputEvent's default arguments in place of the navigation callbacks used by the
    // real screen.
    val inputEvents = InputEvent()

    // The provider sits inside PreviewBox so Content's read of LocalEvents finds it instead of
    // reaching the throwing default.
    PreviewBox {
        CompositionLocalProvider(LocalEvents provides inputEvents) {
            Content(
                state = state
            )
        }
    }
}
