/*
 * Compose screen that shows a merchant's sales amount and a date-grouped list of transactions,
 * reading everything from the view model's state. On entry it sends a load event carrying the raw
 * event JSON, then listens on the view model's channel for one-off results: snackbars, and session
 * expiry that also redirects to login. While the history list is empty, the same area shows either
 * skeleton rows or a "no transaction" message, depending on the loading flag. Tapping a
 * transaction opens the transaction detail screen, passing both the event and the tapped
 * transaction as JSON strings.
 */
package my.com.mellevex.aboveconnect.feature.merchant.history.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.headerGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quinaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.merchant.history.presentation.components.MerchantHistoryCard

/**
 * The opt-in is needed for stickyHeader in the list below. eventJson may be null and is passed
 * unchanged to the load event, so the view model must handle a missing value.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MerchantHistoryScreen(
    viewModel: MerchantHistoryViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit
) {

    // The context is used both as the effect key and to turn result messages into displayable
    // strings.
    val context = LocalContext.current
    // Read through state.value everywhere below, so each read follows the view model's latest
    // state and recomposes when it changes.
    val state = viewModel.state

    // Keyed on context, so the load runs once when the screen enters composition and again only if
    // the context changes. The load is sent before collecting, and collect then suspends for as
    // long as the effect stays in composition.
    LaunchedEffect(context) {
        viewModel.onEvent(MerchantHistoryEvent.LoadEvent(eventJson))

        viewModel.channel.collect { event ->
            when (event) {
                is MerchantHistoryViewModel.ResultEvent.ShowSnackbar -> {
                    // The message is resolved with the current context before it is handed back to
                    // the view model to display.
                    viewModel.showSnackbar(
                        event.message.asString(context)
                    )
                }


                is MerchantHistoryViewModel.ResultEvent.SessionExpired -> {
                    // On session expiry the snackbar is requested first and the login navigation
                    // follows in the same handler.
                    viewModel.showSnackbar(
                        event.message.asString(context)
                    )
                    // Unlike the detail navigation further down, which passes false, this call
                    // passes true as navTo's second argument.
                    navTo(
                        Screen.LoginScreen, true
                    )
                }
            }
        }
    }


    // Everything below is laid out inside ScreenBox, whose back action simply pops the back stack.
    ScreenBox(
        title = stringResource(R.string.history),
        onBackPress = popBackStack
    ) {

        Spacer(modifier = Modifier.height(spaceMedium))

        Text(
            text = stringResource(R.string.sales_amount),
            modifier = Modifier.padding(horizontal = sidePaddingSmall),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )

        Spacer(modifier = Modifier.height(spaceSmall))

        // Shows the sales amount string from state exactly as held there; no formatting happens on
        // this screen.
        DataText(
            modifier = Modifier.padding(horizontal = sidePaddingSmall),
            text = state.value.salesAmount,
            style = MaterialTheme.typography.displaySmall,
            fontWeight = FontWeight.Bold,
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        // The weight makes this box take all height left under the sales block, so the list or
        // placeholder fills the rest of the screen.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            // The animation target is only whether the list is empty, so it animates when the
            // screen switches between list and placeholder, not when items change inside a
            // non-empty list.
            AnimatedContent(
                targetState = state.value.historyList.isEmpty(),
                modifier = Modifier.fillMaxSize()
            ) { isListEmpty ->
                if (!isListEmpty) {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Each date group adds one sticky header followed by its transactions; the
                        // header stays pinned at the top while that group's rows scroll under it.
                        state.value.historyList.forEach { historyGroupedByDate ->
                            stickyHeader {
                                Text(
                                    text = historyGroupedByDate.date,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .border(
                                            width = 1.dp,
                                            color = quaternaryGreyColor.copy(alpha = 0.49f)
                                        )
                                        .background(headerGradient)
                                        .padding(
                                            horizontal = sidePaddingSmall,
                                            vertical = spaceSmall
                                        ),
                                    style = MaterialTheme.typography.bodyLarge
                                )
                            }


                            // The click handler serializes state.value.event and the tapped
                            // transaction at tap time, so the detail screen gets the values
                            // current when the user tapped.
                            items(historyGroupedByDate.transactions) { transaction ->
                                MerchantHistoryCard(
                                    modifier = Modifier.fillMaxSize(),
                                    transaction = transaction,
                                    onClick = {
                                        navTo(
                                            Screen.MerchantViewTransactionScreen(
                                                eventJson = CommonUtils.toJsonString(state.value.event),
                                                transactionJson = CommonUtils.toJsonString(transaction)
                                            ),
                                            false
                                        )
                                    }
                                )
                            }


                        }
                    }

                } else {
                    // This branch only renders while historyList is empty; what it shows depends
                    // on isLoading.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center
                    ) {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center
                        ) {


                            // For example, an empty list with isLoading true draws 10 full-width
                            // bordered skeleton rows; with isLoading false the message below
                            // appears instead.
                            if (state.value.isLoading) repeat(10) {
                                Skeleton(
                                    modifier = Modifier.fillMaxWidth(),
                                    shape = RectangleShape,
                                    border = BorderStroke(
                                        width = 1.dp,
                                        color = quaternaryGreyColor.copy(alpha = 0.49f)
                                    )
                                )
                            } else {
                                // Reached once loading has finished and the list is still empty.
                                Box (
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.Center
                                ){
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
}


/**
 * The preview only draws an empty PreviewBox and does not render this screen's content.
 */
@Composable
@Preview(showBackground = true, showSystemUi = true, backgroundColor = 0xFFFFFFFF)
private fun Preview() {
    PreviewBox {

    }
}
