/*
 * Shows a screen of token events in two horizontal rows, upcoming events and all events, under a
 * header with a button for creating an event. TokenEventHomeScreen asks the view model to load
 * data, then collects its one-off results for snackbars and session expiry. It builds the
 * navigation callbacks and provides them through LocalEvents. Content reads only the state and
 * those callbacks, so the preview can draw it with a default InputEvent and an empty state. Each
 * row shows cards, five empty cards while the first load is running, or a message once loading
 * ends with nothing to show.
 */
package my.com.mellevex.aboveconnect.feature.token.event_home.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.token.event_home.presentation.components.TokenEventCard

@Composable
fun TokenEventHomeScreen(
    model: TokenEventHomeViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val utils = CommonUtils.LocalNavUtils.current
    val state by model.state

    // Keyed on the context, so the effect starts when the screen enters composition and restarts
    // only if the context changes. LoadData is sent before collecting because collect suspends
    // until the flow ends or the effect is cancelled, so any step placed after it would wait until
    // then.
    LaunchedEffect(context) {
        model.onEvent(TokenEventHomeEvent.LoadData)
        model.channel.collect { event ->
            when (event) {
                is TokenEventHomeViewModel.ResultEvent.SessionExpired -> {
                    // The message is resolved with the current context first, then the snackbar is
                    // shown and sessionExpired takes over navigation, in that order.
                    model.showSnackbar(event.message.asString(context))
                    utils.sessionExpired()
                }

                is TokenEventHomeViewModel.ResultEvent.ShowSnackbar -> {
                    model.showSnackbar(event.message.asString(context))
                }
            }
        }
    }

    // Each lambda is remembered against utils, so it keeps the same identity across recompositions
    // unless the navigation helper changes.
    val events = InputEvent(
        onBackClick = remember(utils) { { utils.popBackStack() } },
        onCreateClick = remember(utils) { { utils.navigateTo(Screen.CreateTokenEventScreen) } },
        onEventClick = remember(utils) { { event: Event -> utils.navigateTo(Screen.EventInfoScreen(CommonUtils.toJsonString(event))) } },
    )

    // Callbacks reach Content through a composition local rather than parameters, so Content's
    // signature carries only the state.
    CompositionLocalProvider(LocalEvents provides events) {
        Content(state = state)
    }
}

@Composable
internal fun Content(state: TokenEventHomeState) {
    val events = LocalEvents.current

    // The title is empty because the heading text below acts as the title. The vertical scroll
    // wraps the whole column, and the lazy rows inside it scroll horizontally.
    ScreenBox(
        title = "",
        onBackPress = events.onBackClick,
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState()),
    ) {
        // Header Section
        Text(
            stringResource(id = R.string.token_events),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            style = MaterialTheme.typography.displaySmall,
            fontWeight = FontWeight.Bold,
        )

        Text(
            stringResource(id = R.string.token_events_desc),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = sidePaddingSmall)
                .padding(horizontal = sidePaddingSmall),
            style = MaterialTheme.typography.bodyLarge,
        )

        // Upcoming Events Section
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                stringResource(id = R.string.your_upcoming_events),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
            )
            // The weighted spacer takes up all leftover width, which pushes the create button to
            // the end of the row.
            Spacer(Modifier
                .weight(1f)
                .padding(horizontal = spaceSmall))

            Button(
                onClick = events.onCreateClick,
                shape = RoundedCornerShape(cornerRadiusSmall),
                contentPadding = PaddingValues(0.dp),
            ) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = null,
                )
                Spacer(Modifier.width(6.dp))

                Text(
                    stringResource(R.string.event),
                    style = MaterialTheme.typography.bodySmall,
                    fontWeight = FontWeight.Bold,
                )
            }
        }

        // The target is true only when loading has finished and the list is empty. For example,
        // isLoading true with no items gives false, which shows the row with empty cards.
        // isLoading false with no items gives true, which shows the message. Any items give false,
        // which shows the cards.
        AnimatedContent(
            targetState = !state.isLoading && state.upcomingEvents.isEmpty()
        ) {
            if (!it) {
                LazyRow(
                    Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(sidePaddingSmall),
                    horizontalArrangement = Arrangement.spacedBy(spaceMedium)
                ) {
                    items(
                        state.upcomingEvents,
                        contentType = { null }) { item ->
                        TokenEventCard(
                            event = item,
                            onClick = remember(events, item) { { events.onEventClick(item) } }
                        )
                    }

                    // The extra cards appear only while a load runs with nothing loaded yet. A
                    // reload while items already exist keeps those cards and adds no extra cards.
                    if (state.isLoading && state.upcomingEvents.isEmpty()) {
                        items(5) {
                            // Five cards with no event and no click handler fill the row while the
                            // first load is running.
                            TokenEventCard(event = null)
                        }
                    }
                }
            } else {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        stringResource(R.string.no_upcoming_events),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(spaceMedium),
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }

        Text(
            stringResource(R.string.see_all_events),
            modifier = Modifier.padding(horizontal = sidePaddingSmall),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold,
        )

        // This row follows the same switch as the upcoming row, but it is driven by allEvents and
        // shows its own empty message.
        AnimatedContent(
            targetState = !state.isLoading && state.allEvents.isEmpty()
        ) {
            if (!it) {
                LazyRow(
                    Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(sidePaddingSmall),
                    horizontalArrangement = Arrangement.spacedBy(spaceMedium)
                ) {
                    items(
                        state.allEvents,
                        contentType = { null }) { item ->
                        TokenEventCard(
                            event = item,
                            onClick = remember(events, item) { { events.onEventClick(item) } }
                        )
                    }

                    // As in the upcoming row, the five event-less cards appear only while loading
                    // with an empty list.
                    if (state.isLoading && state.allEvents.isEmpty()) {
                        items(5) {
                            TokenEventCard(event = null)
                        }
                    }
                }
            } else {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        stringResource(R.string.no_events),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(spaceMedium),
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * There is no usable default, so reading LocalEvents outside a provider throws. Content must
 * always be called inside a CompositionLocalProvider, as both callers here do.
 */
private val LocalEvents = compositionLocalOf<InputEvent> {
    error("No InputEvents Provided")
}

@Composable
@Preview("Token Event Home")
private fun Preview() {
    // The preview holds a default state that nothing ever changes, so it shows the screen as
    // TokenEventHomeState's defaults leave it.
    var state = remember {
        mutableStateOf(
            TokenEventHomeState()
        )
    }

    PreviewBox {
        // A default InputEvent satisfies the composition local, so Content can render in the
        // preview without a view model or navigation helper.
        CompositionLocalProvider(LocalEvents provides InputEvent()) {
            Content(state = state.value)
        }
    }
}
