/*
 * Shows the transaction history of one event. The screen asks its view model to load the event
 * from the passed JSON string, then draws the name, the short description and a date-grouped
 * transaction list from the view model's state. One launched effect both starts that load and
 * collects the view model's one-off result events, turning them into snackbars and, when the
 * session has expired, into navigation to the login screen. The list area switches between the
 * grouped list, a loading skeleton and an empty message, based on whether historyList is empty and
 * on isLoading. Tapping a transaction serialises the current event and that transaction to JSON
 * and opens the transaction view screen.
 */
package my.com.mellevex.aboveconnect.feature.user.event.history.presentation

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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.user.event.history.presentation.components.EventHistoryCard

/**
 * The opt-in is needed for stickyHeader inside the LazyColumn below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EventHistoryScreen(
    viewModel: EventHistoryViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit
) {
    // Reading through the delegate subscribes this composable to the view model's state, so every
    // replacement of that state recomposes the screen.
    val state by viewModel.state
    val context = LocalContext.current

    // Keyed on the context, so the load and the collection start once on entry and restart only if
    // the context changes.
    LaunchedEffect(context) {
        // The load must be sent before collect, because collect suspends for the whole life of the
        // effect and nothing after it would run.
        viewModel.onEvent(EventHistoryEvent.LoadEvent(eventJson))
        // Messages are resolved with the current context, since asString needs a context to
        // produce the final text.
        viewModel.channel.collect { event ->
            when (event) {
                is EventHistoryViewModel.ResultEvent.ShowSnackbar -> viewModel.showSnackbar(
                    event.message.asString(
                        context
                    )
                )

                is EventHistoryViewModel.ResultEvent.SessionExpired -> {
                    // The snackbar is requested before navigating to the login screen, so the
                    // expiry message is raised before the screen changes.
                    viewModel.showSnackbar(event.message.asString(context))
                    navTo(Screen.LoginScreen, true)
                }
            }
        }
    }

    ScreenBox(
        title = stringResource(id = R.string.transaction),
        onBackPress = popBackStack
    ) {
        // Name and short description sit above the list area and stay fixed while the list
        // scrolls.
        DataText(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = state.name,
            style = MaterialTheme.typography.displaySmall,
            fontWeight = FontWeight.Bold
        )

        Spacer(Modifier.height(spaceSmall))

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.shortDescription,
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold
        )

        Spacer(Modifier.height(spaceMedium))

        // weight(1f) gives this Box all height left over after the texts and spacers, so the list
        // scrolls inside it instead of growing the screen.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            // The animated target is only whether the list is empty, so a crossfade happens when
            // the list switches between empty and non-empty, not when items change inside a
            // non-empty list; it is that emptiness flag.
            AnimatedContent(state.historyList.isEmpty(), modifier = Modifier.fillMaxSize()) {
                if (!it) {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Each date group adds one sticky header and then its transactions, so a
                        // date stays pinned at the top while its group scrolls past. No item keys
                        // are given, so items are identified by position.
                        for (item in state.historyList) {
                            stickyHeader {
                                Text(
                                    item.date,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .border(
                                            width = 1.dp,
                                            color = quaternaryGreyColor.copy(alpha = 0.49f)
                                        )
                                        .background(headerGradient)
                                        .padding(
                                            vertical = spaceMedium,
                                            horizontal = sidePaddingSmall
                                        ),
                                    style = MaterialTheme.typography.titleLarge,
                                    fontWeight = FontWeight.Bold,
                                )
                            }

                            // Items are built by index, so it here is the transaction's index
                            // within its date group, not the emptiness flag of the outer lambda.
                            items(item.transactions.size) {
                                val transaction = item.transactions[it]
                                // Reading state inside onClick goes through the delegate when the
                                // card is tapped, so the event serialised is the one in the state
                                // at that moment.
                                EventHistoryCard(
                                    modifier = Modifier.fillMaxSize(),
                                    transaction = transaction, onClick = {
                                        navTo(
                                            Screen.EventViewTransactionScreen(
                                                CommonUtils.toJsonString(
                                                    state.event
                                                ), CommonUtils.toJsonString(transaction)
                                            ), false
                                        )
                                    }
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
                            verticalArrangement =  Arrangement.Center
                        ) {
                            // The skeleton only appears while the list is still empty. If loading
                            // happens while entries already exist, the existing list stays visible
                            // instead.
                            if (state.isLoading) {
                                // Ten placeholder rows fill the area while the first load runs.
                                repeat(10)
                                {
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
                                // Reached when the list is empty and nothing is loading, either
                                // after a load that returned no transactions or before any load
                                // has started.
                                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                    Text(
                                        text = stringResource(R.string.no_transaction),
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
}

@Preview("Event History Screen")
@Composable
private fun Preview() {
    PreviewBox {
        // Renders the screen in PreviewBox with an empty eventJson and no-op callbacks. The view
        // model still comes from the hiltViewModel default.
        EventHistoryScreen(eventJson = "", popBackStack = { }) { _: Screen, _: Boolean -> }
    }
}
