/*
 * Shows a distributor's transaction history grouped by date, with a skeleton while loading and a
 * message when there is nothing to show. DistributorHistoryScreen asks the view model to load
 * once, passing the incoming eventJson. It then collects the view model's one-off results through
 * ResultEventCollector, which handles snackbars and session expiry. User actions are bundled into
 * an InputEvent and reach Content through the private localEvents composition local rather than as
 * parameters. Content and Preview must therefore run inside a CompositionLocalProvider for
 * localEvents. Content reads only the state snapshot handed to it, so all data comes from
 * viewModel.state.
 */
package my.com.mellevex.aboveconnect.feature.distributor.history.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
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
import my.com.mellevex.aboveconnect.feature.distributor.history.presentation.components.DistributorHistoryCard

@Composable
fun DistributorHistoryScreen(
    viewModel: DistributorHistoryViewModel = hiltViewModel(),
    eventJson: String? = null
) {

    val context = LocalContext.current

    val navUtils = CommonUtils.localNavUtils.current

    val state = viewModel.state

    // Keyed on context, so the effect restarts and sends LoadEvent again only when the context
    // changes. The load is sent before collect because collect suspends this coroutine for as long
    // as the flow keeps going, and nothing after it would run.
    LaunchedEffect(context) {

        viewModel.onEvent(DistributorHistoryEvent.LoadEvent(eventJson))

        viewModel.channel.collect(
            ResultEventCollector(
                viewModel = viewModel,
                context = context,
                navUtils = navUtils
            )
        )

    }

    // Rebuilt on every recomposition. onItemClick reads state.value when the click happens, so the
    // current event is serialized together with the clicked transaction as two JSON strings for
    // the view-transaction screen.
    val events = InputEvent(
        onBackClick = { navUtils.popBackStack() },
        onItemClick = {
            navUtils.navigateTo(
                Screen.DistributorViewTransactionScreen(
                    eventJson = CommonUtils.toJsonString(state.value.event),
                    transactionJson = CommonUtils.toJsonString(it)
                )
            )
        }
    )

    // Content looks up its callbacks from localEvents, so it must be called inside this provider.
    CompositionLocalProvider(localEvents provides events) {

        Content(
            state = state.value
        )

    }

}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun Content(
    state: DistributorHistoryState
) {

    // Throws the IllegalStateException from localEvents' default if no provider wraps this call.
    val events = localEvents.current

    ScreenBox(
        title = stringResource(id = R.string.history),
        onBackPress = events.onBackClick,
        scrollable = false,
        content = {

            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // The animation switches only on whether the list is empty. Loading is checked
                // inside the empty branch, so the skeleton shows only while there are no items.
                // Once items exist, the list stays visible even if isLoading is true.
                AnimatedContent(
                    targetState = state.historyList.isEmpty(),
                    modifier = Modifier.fillMaxSize()
                ) { isEmpty ->
                    if (!isEmpty) {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize()
                        ) {
                            // Each date group adds one sticky header and then its transactions to
                            // the same lazy list. For example, groups with 3 and 2 transactions
                            // give 2 headers and 5 cards. Each header stays pinned at the top
                            // while its transactions scroll under it.
                            state.historyList.forEach { history ->
                                stickyHeader {
                                    Text(
                                        text = history.date,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .border(
                                                width = 1.dp,
                                                color = quaternaryGreyColor.copy(
                                                    alpha = 0.49f
                                                )
                                            )
                                            .background(
                                                brush = headerGradient
                                            )
                                            .padding(
                                                horizontal = sidePaddingSmall,
                                                vertical = spaceMedium
                                            ),
                                        fontWeight = FontWeight.Bold,
                                        style = MaterialTheme.typography.titleLarge
                                    )
                                }
                                // Clicking a card passes that transaction to onItemClick, which
                                // navigates with it.
                                items(history.transactions) { transaction ->
                                    DistributorHistoryCard(
                                        modifier = Modifier.fillMaxSize(),
                                        transaction = transaction,
                                        onClick = {
                                            events.onItemClick(transaction)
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

                            Column(
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start
                            ) {

                                // The list is empty and data is still loading, so placeholder rows
                                // stand in for the items.
                                if (state.isLoading) {
                                    // A fixed count of 10 placeholder rows, independent of how
                                    // many transactions will arrive.
                                    repeat(10) {
                                        Skeleton(
                                            modifier = Modifier.fillMaxWidth(), shape = RectangleShape,
                                            border = BorderStroke(
                                                width = 1.dp,
                                                color = quaternaryGreyColor.copy(alpha = 0.49f)
                                            )
                                        )
                                    }
                                } else {
                                    // The list is empty and loading has finished, so the
                                    // no-transaction text is shown, centred in the full area.
                                    Box(
                                        modifier = Modifier.fillMaxSize(),
                                        contentAlignment = Alignment.Center
                                    ) {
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
    )

}

/**
 * Renders Content with a default DistributorHistoryState and an InputEvent built from its
 * defaults, inside PreviewBox. Both are provided the same way the real screen provides them.
 */
@Composable
private fun Preview() {

    // Only the initial default state is ever shown here, because nothing writes to this state.
    val state = remember {
        mutableStateOf(DistributorHistoryState())
    }

    val events = InputEvent()

    PreviewBox(
        content = {
            CompositionLocalProvider(localEvents provides events) {
                Content(
                    state = state.value
                )
            }
        }
    )

}

/**
 * It has no usable default, so reading it outside a provider fails immediately with this message
 * instead of running with missing callbacks.
 */
private val localEvents = compositionLocalOf<InputEvent> { throw IllegalStateException("No InputEvents Provided") }
