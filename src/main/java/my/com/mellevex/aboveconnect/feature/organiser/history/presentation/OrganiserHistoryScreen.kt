/*
 * Shows an organiser's transaction history for one event as date groups, each with a pinned header
 * followed by tappable transaction cards. On entry it asks the view model to load data from the
 * passed event JSON, then listens on the view model's channel for one-off results: a snackbar
 * message, or session expiry, which also sends the user to login. While the history list is empty,
 * the screen shows placeholder rows if loading and a no-transactions message otherwise. Tapping a
 * card converts the current event and that transaction to JSON and opens the order view.
 */
package my.com.mellevex.aboveconnect.feature.organiser.history.presentation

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
import my.com.mellevex.aboveconnect.feature.organiser.history.presentation.components.OrganiserHistoryCard

/**
 * The opt-in is required for stickyHeader, which is used for the date headers below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OrganiserHistoryScreen(
    viewModel: OrganiserHistoryViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo:(route: Screen, shouldPopBack: Boolean) -> Unit
) {
    val context = LocalContext.current
    // The state is read through .value inside composition, so any change to it recomposes the
    // parts of the screen that read it.
    val state = viewModel.state

    // Load the event's history, then react to one-off result events from the view model
    LaunchedEffect(key1 = context) {
        // This runs before collect because collect suspends for as long as the effect lives, so
        // any code placed after it would never run.
        viewModel.onEvent(OrganiserHistoryEvent.LoadEvent(eventJson))
        // Collection stops only when the effect is cancelled, either when the screen leaves
        // composition or when the context key changes, which restarts the load as well.
        viewModel.channel.collect {
            when (it) {
                is OrganiserHistoryViewModel.ResultEvent.ShowSnackbar -> {
                    // The message is resolved to text here because asString needs the current
                    // context.
                    viewModel.showSnackbar(it.message.asString(context))
                }

                is OrganiserHistoryViewModel.ResultEvent.SessionExpired-> {
                    viewModel.showSnackbar(it.message.asString(context))

                    // Passing true pops the back stack, so back navigation does not return to this
                    // screen after the session has expired.
                    navTo(Screen.LoginScreen, true)
                }
            }
        }
    }

    // Not scrollable: the history list scrolls itself.
    ScreenBox(
        title = stringResource(R.string.history),
        onBackPress = popBackStack,
        scrollable = false
    ) {
        // weight(1f) lets this box fill whatever height the ScreenBox header leaves.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // The target state is only whether the list is empty, so the animation runs when
            // switching between list and empty views, not on every data change. The lambda's it is
            // that boolean.
            AnimatedContent(targetState = state.value.historyList.isEmpty(), modifier = Modifier
                .fillMaxSize()) {
                if (!it) {
                    LazyColumn(Modifier.fillMaxSize()) {
                        // Each date group adds one sticky header followed by its transactions. A
                        // header stays pinned at the top until the next group's header pushes it
                        // away. No item keys are given, so items are identified by their position.
                        state.value.historyList.forEach { item ->
                            stickyHeader {
                                Text(
                                    text = item.date,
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
                                    style = MaterialTheme.typography.titleLarge,
                                )
                            }
                            // Every transaction in a group becomes its own card below that group's
                            // date header.
                            items(item.transactions) { transaction ->
                                OrganiserHistoryCard(
                                    modifier = Modifier.fillMaxSize(),
                                    transaction
                                ) {
                                    // state.value.event is read when the card is tapped, not when
                                    // it is composed. Passing false keeps this screen on the back
                                    // stack so back returns here.
                                    navTo(Screen.OrganiserViewOrderScreen(
                                        eventJson = CommonUtils.toJsonString(state.value.event),
                                        orderJson = CommonUtils.toJsonString(transaction)
                                    ), false)
                                }
                            }
                        }
                    }
                } else {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center
                    ) {
                        // isLoading is checked only when the list is empty. If a load runs while
                        // data is already shown, the existing list stays visible.
                        if (state.value.isLoading) {
                            // Ten fixed placeholder rows stand in for the list while data is
                            // loading.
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
                            // This branch is reached only when the list is empty and nothing is
                            // loading.
                            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                Text(
                                    text = stringResource(R.string.no_transaction),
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
 * The preview uses the default view model parameter and passes no-op navigation callbacks.
 */
@Preview
@Composable
private fun Preview() {
    PreviewBox {
        OrganiserHistoryScreen(
            eventJson = "",
            popBackStack = {},
            navTo = {route, shouldPopBack ->}
        )
    }
}
