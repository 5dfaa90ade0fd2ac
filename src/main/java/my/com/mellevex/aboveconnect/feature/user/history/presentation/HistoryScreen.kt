/*
 * Shows the user's token transaction history. On first composition it asks the view model to load
 * data, then listens on the view model's event channel: session expiry shows a snackbar and sends
 * the user to login, and other results only show a snackbar. Transactions arrive grouped by date
 * and render as a lazy list with a pinned date header per group. Tapping a card opens a detail
 * screen with the transaction passed as JSON. With no transactions the screen shows skeleton rows
 * while loading, otherwise an empty-state message.
 */
package my.com.mellevex.aboveconnect.feature.user.history.presentation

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
import my.com.mellevex.aboveconnect.feature.user.history.presentation.components.HistoryCard

/**
 * The opt-in is needed because stickyHeader in the list below is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HistoryScreen(
    model: HistoryViewModel = hiltViewModel(),
    popBackStack: () -> Unit,
    navTo: (screen: Screen, popCurrent: Boolean) -> Unit
) {
    // The context resolves snackbar messages and also keys the effect below, so a new context
    // restarts loading and collection.
    val context = LocalContext.current
    // Delegating to the view model's state means any change in transactions or loading flag
    // recomposes this screen.
    val state by model.state

    // Loading is requested before collection starts. collect suspends for as long as the channel
    // stays open, so nothing placed after it in this block would run meanwhile.
    LaunchedEffect(key1 = context) {
        model.onEvent(HistoryEvent.LoadData)

        model.channel.collect { event ->
            when (event) {
                is HistoryViewModel.ResultEvent.SessionExpired -> {
                    // The message is resolved to a plain string with the current context before it
                    // is handed back to the view model to display.
                    model.showSnackbar(event.message.asString(context))
                    // Passing true pops this screen, so pressing back from login does not return
                    // to a history that needs a valid session.
                    navTo(Screen.LoginScreen, true)
                }
                is HistoryViewModel.ResultEvent.ShowSnackbar -> {
                    model.showSnackbar(event.message.asString(context))
                }
            }
        }

    }

    ScreenBox(
        onBackPress = popBackStack,
        title = stringResource(id = R.string.my_token_history)
    ) {
        // weight(1f) gives the list or empty state all the height left in ScreenBox's content
        // after its other children.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // The animation target is only whether the list is empty, so adding or changing
            // transactions does not animate. For example, a reload while three groups are already
            // shown keeps the list visible instead of showing skeletons.
            AnimatedContent(
                targetState = state.transactions.isEmpty(),
                modifier = Modifier.fillMaxSize()
            ) { isEmpty ->
                if (!isEmpty) {
                    LazyColumn (
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // Each group emits one header followed by its own items, in group order.
                        // The header stays pinned at the top while that group's cards scroll
                        // beneath it.
                        state.transactions.forEach { transactionGroup ->
                            stickyHeader {
                                Text(
                                    text = transactionGroup.date,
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
                                    style = MaterialTheme.typography.titleLarge
                                )
                            }

                            // The lambda parameter is a single transaction. It
                            // is serialized to a JSON string and carried in the route to the
                            // detail screen.
                            items(transactionGroup.transactions) { transaction ->
                                HistoryCard(
                                    modifier = Modifier.fillMaxSize(),
                                    transaction = transaction,
                                    onClick = {
                                        navTo(
                                            Screen.ViewTransactionScreen(CommonUtils.toJsonString(transaction)),
                                            false
                                        )
                                    }
                                )
                            }
                        }
                    }
                } else {
                    Column (
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center
                    ) {
                        Column (
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center
                        ) {
                            // Skeletons appear only when loading starts with an empty list, which
                            // is the first load.
                            if (state.isLoading) {
                                // Ten fixed placeholder rows stand in for cards until data
                                // arrives.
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
                                    // This message is shown whenever loading has finished and the
                                    // list is still empty, whatever the load's outcome.
                                    Text(
                                        text = stringResource(id = R.string.no_transaction),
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

/**
 * The preview renders the screen inside PreviewBox and passes no-op navigation callbacks.
 */
@Preview
@Composable
private fun Preview() {
    PreviewBox {
        HistoryScreen(
            popBackStack = {}, navTo = {_, _ -> }
        )
    }
}
