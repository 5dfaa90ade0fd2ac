/*
 * Builds a search screen for ticket events. The view-model's state feeds a text field and a result
 * list, and user actions go back as input events. SearchTicketEventScreen puts its callbacks into
 * an InputEvent and publishes it through the LocalEvents composition local, so Content reads its
 * callbacks from there rather than from parameters. Content therefore has to run inside a
 * provider, as both the screen and the preview do. One-off results from the view-model's channel
 * are collected in a launched effect and shown as snackbars, and session expiry is also passed to
 * the navigation utility.
 */
package my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quinaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.presentation.components.SearchTicketEventCard

@Composable
fun SearchTicketEventScreen(
    model: SearchTicketEventViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val utils = CommonUtils.LocalNavUtils.current
    val state by model.state

    // The effect is keyed on the context, so collection restarts only when the context changes,
    // not on every recomposition. Each message is resolved to a string with that context before it
    // goes back to the view-model's showSnackbar.
    LaunchedEffect(key1 = context) {
        model.channel.collect { resultEvent ->
            when (resultEvent) {
                is SearchTicketEventViewModel.ResultEvent.ShowSnackbar -> {
                    model.showSnackbar(resultEvent.message.asString(context))
                }
                is SearchTicketEventViewModel.ResultEvent.SessionExpired -> {
                    // For an expired session the snackbar is requested first, and then the
                    // navigation utility's sessionExpired handling runs.
                    model.showSnackbar(resultEvent.message.asString(context))
                    utils.sessionExpired()
                }
            }
        }
    }

    // The callbacks are rebuilt on each recomposition. Text changes and search submissions go to
    // the view-model as input events, while back presses and event clicks go straight to the
    // navigation utility.
    val inputEvent = InputEvent(
        onBackClick = {
            utils.popBackStack()
        },
        onEnteredSearch = {
            model.onEvent(SearchTicketEventInputEvent.OnEnteredSearch(it))
        },
        onEventClick = { event: Event ->
            utils.navigateTo(Screen.TicketEventInfoScreen(CommonUtils.toJsonString(event)))
        },
        onSearch = {
            model.onEvent(SearchTicketEventInputEvent.Search)
        }
    )

    CompositionLocalProvider(
        LocalEvents provides inputEvent
    ) {
        Content(state)
    }
}

@Composable
private fun Content(
    state: SearchTicketEventState
) {
    // Reading this outside a LocalEvents provider fails at runtime with the error set in the
    // local's default factory.
    val inputEvent = LocalEvents.current

    ScreenBox(
        title = stringResource(R.string.search_events),
        onBackPress = inputEvent.onBackClick,
    ) {
        Spacer(modifier = Modifier.height(spaceMedium))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            horizontalArrangement = Arrangement.spacedBy(spaceMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The keyboard's Search action (onDone) and the arrow button below both call the same
            // onSearch callback, so the two ways of submitting behave the same. The field shows
            // whatever searchError resolves to as its error text.
            StandardTextField(
                modifier = Modifier.weight(1f),
                text = state.search,
                label = stringResource(R.string.search),
                error = state.searchError.asString(),
                imeAction = ImeAction.Search,
                onDone = inputEvent.onSearch,
                onValueChange = inputEvent.onEnteredSearch
            )
            Button(
                onClick = inputEvent.onSearch,
                modifier = Modifier.defaultMinSize(minWidth = 1.dp),
                shape = RoundedCornerShape(cornerRadiusSmall),
                contentPadding = PaddingValues(spaceSmall)
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowForward,
                    contentDescription = stringResource(R.string.search_events),
                    modifier = Modifier.size(20.dp)
                )
            }
        }

        // Weight 1 makes the result area take up all the height left under the search row.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // The animated target is only whether the list is empty. A transition therefore plays
            // when results appear or disappear, not when the contents of a non-empty list change.
            AnimatedContent(
                targetState = state.events.isEmpty(),
                modifier = Modifier.fillMaxSize()
            ) { empty ->
                if (!empty) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        items(state.events) { event ->
                            SearchTicketEventCard(
                                modifier = Modifier.fillMaxWidth(),
                                event = event,
                                onClick = {
                                    inputEvent.onEventClick(event)
                                }
                            )
                        }
                    }
                } else {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Loading matters only while the list is empty. With no events, loading
                        // shows ten skeleton rows and not loading shows the no-events message. If
                        // events are present, the list is shown even while isLoading is true.
                        if (state.isLoading) {
                            repeat(10) {
                                Skeleton(
                                    modifier = Modifier.fillMaxWidth(),
                                    shape = RectangleShape,
                                    border = BorderStroke(
                                        width = 1.dp,
                                        color = quaternaryGreyColor.copy(alpha = 0.49f)
                                    )
                                )
                            }
                        } else {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = stringResource(R.string.no_events),
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = quinaryGreyColor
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
 * compositionLocalOf has no usable default here, so any composable that reads LocalEvents must sit
 * under a CompositionLocalProvider that supplies an InputEvent.
 */
private val LocalEvents = compositionLocalOf<InputEvent> {
    error("No InputEvents Provided")
}

@Preview
@Composable
private fun Preview() {
    // The preview renders Content with a default SearchTicketEventState and an InputEvent built
    // from its no-argument defaults. It wraps them in the same provider the real screen uses, so
    // Content's read of LocalEvents succeeds.
    val state by remember {
        mutableStateOf(SearchTicketEventState())
    }

    val inputEvent = InputEvent()

    PreviewBox {
        CompositionLocalProvider(
            LocalEvents provides inputEvent
        ) {
            Content(state)
        }
    }
}
