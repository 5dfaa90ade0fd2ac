/*
 * Shows an organiser's transaction history for one event as date groups, with skeleton rows while
 * loading and a message when there is nothing to show. On first composition it asks the view model
 * to load the event from the JSON argument. It then collects one-off results from the view model's
 * channel: snackbar messages, and session expiry, which also navigates to the login screen. The
 * list is built from state.value.historyList. Each group adds a pinned date header and one card
 * per transaction, and tapping a card passes the event and the transaction as JSON to the detail
 * screen.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transaction_history.presentation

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
import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.presentation.components.OrganiserTransactionHistoryCard

/**
 * The opt-in is needed for stickyHeader in the list below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OrganiserTransactionHistoryScreen(viewModel: OrganiserTransactionHistoryViewModel = hiltViewModel(), eventJson: String?, popBackStack: () -> Unit, navTo: (Screen, Boolean) -> Unit) {
    val state = viewModel.state
    val context = LocalContext.current
    // Keyed on context, so loading and collection run once when the screen enters composition and
    // restart only if the context changes. collect suspends for the life of the effect, so the
    // load event must be sent before it.
    LaunchedEffect(key1 = context) {
        viewModel.onEvent(OrganiserTransactionHistoryEvent.LoadEvent(eventJson))
        viewModel.channel.collect{ event ->
            when(event){
                is OrganiserTransactionHistoryViewModel.ResultEvent.ShowSnackbar -> {
                    // The message is resolved to text here because asString needs a context.
                    viewModel.showSnackbar(event.message.asString(context))
                }
                is OrganiserTransactionHistoryViewModel.ResultEvent.SessionExpired -> {
                    viewModel.showSnackbar(event.message.asString(context))
                    // Login is opened with the flag set to true, whereas opening a transaction
                    // passes false.
                    navTo(Screen.LoginScreen, true)
                }
            }
        }
    }
    ScreenBox(title = stringResource(id = R.string.history), onBackPress = popBackStack) {
        // weight(1f) needs a row or column scope, so ScreenBox's content lambda provides one. The
        // box takes the space left below the title bar.
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center){
            // The target is only the empty or non-empty flag, so the transition runs when the list
            // switches between those two states, not on every change to its contents.
            AnimatedContent(targetState = state.value.historyList.isEmpty(), Modifier.fillMaxSize()) { isEmpty ->
                if(!isEmpty){
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Each group adds a header followed by its transactions. For example,
                        // groups of 3 and 2 transactions give 7 list entries, two of them headers,
                        // and each header stays pinned while its own rows scroll under it.
                        state.value.historyList.forEach {
                            stickyHeader {
                                Text(text = it.date,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .border(1.dp, quaternaryGreyColor.copy(0.49f))
                                        .background(headerGradient)
                                        .padding(
                                            horizontal = sidePaddingSmall,
                                            vertical = spaceMedium
                                        ), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
                            }
                            // Items have no key, so entries are identified by position. The click
                            // reads state.value.event when tapped, not when the row was built.
                            items(it.transactions){ transaction ->
                                OrganiserTransactionHistoryCard(modifier = Modifier.fillMaxSize(), transaction = transaction, onClick = {
                                    navTo(Screen.OrganiserViewTransactionScreen(
                                        CommonUtils.toJsonString(state.value.event),
                                        CommonUtils.toJsonString(transaction)), false)
                                })
                            }
                        }
                    }
                } else{
                    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                        // An empty list shows ten skeleton rows only while loading. Once loading
                        // ends with no groups, the no-transaction text appears instead.
                        if(state.value.isLoading){
                            repeat(10){
                                Skeleton(modifier = Modifier.fillMaxWidth(), shape = RectangleShape, border = BorderStroke(1.dp, quaternaryGreyColor.copy(0.49f)))
                            }
                        } else{
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
                                Text(text = stringResource(R.string.no_transaction), color = quinaryGreyColor, style = MaterialTheme.typography.bodyMedium)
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
    PreviewBox {
        // Passes an empty event JSON and no-op callbacks. The view model still comes from the
        // default hiltViewModel() argument.
        OrganiserTransactionHistoryScreen(eventJson = "", popBackStack = { }, navTo = {_, _->})
    }
}
