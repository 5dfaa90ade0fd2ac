/*
 * Shows the user's token balances as one scrolling list: a header with the total balance, one card
 * per event balance, then either loading placeholders or an empty-state message. On first
 * composition it asks the view model to load data and then listens on the view model's channel for
 * one-off results, which it turns into snackbars or a redirect to login. Tapping a card builds a
 * small event from the balance, turns it into JSON and passes that to the event info screen route.
 */
package my.com.mellevex.aboveconnect.feature.user.tokens.presentation

import androidx.compose.foundation.background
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceExtraLarge
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.user.tokens.presentation.components.BalanceCard

@Composable
fun TokensScreen(model:TokensViewModel = hiltViewModel(),onNavigate:(Screen,Boolean)->Unit) {
    val context = LocalContext.current
    val state = model.state

    // Keyed on the context, so the load and the listener start once and restart only if the
    // context changes; the block is cancelled when the screen leaves composition.
    LaunchedEffect(key1 = context) {
        model.onEvent(TokenEvent.LoadData)
        // collect suspends for as long as the effect is active, so LoadData must be sent before
        // it; nothing placed after this call would run.
        model.channel.collect { result ->
            when(result) {
                is TokensViewModel.ResultEvent.SessionExpired -> {
                    // The expiry message is shown first, then the screen navigates to login.
                    model.showSnackbar(message = result.message.asString(context))
                    onNavigate(Screen.LoginScreen,true)
                }
                is TokensViewModel.ResultEvent.ShowSnackbar -> model.showSnackbar(message = result.message.asString(context))
            }
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title, label, total and spacer share one item, so the header scrolls away together
        // with the cards.
        item {
            Text(
                text = stringResource(R.string.my_tokens),
                modifier = Modifier.fillMaxWidth().padding(sidePaddingSmall),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.displaySmall
            )
            Text(
                text = stringResource(R.string.all_balance),
                modifier = Modifier.padding(horizontal = sidePaddingSmall),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            DataText(modifier= Modifier.padding(horizontal = sidePaddingSmall),
                text = state.value.totalBalance,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.displaySmall)
            Spacer(modifier = Modifier.height(spaceExtraLarge))
        }
        items(
            items = state.value.balances
        ) { balance ->
            BalanceCard(tokenBalance = balance,
                onClick = {
                    val event = Event(id = balance.eventId,
                        name = balance.eventName)
                    onNavigate(
                        Screen.EventInfoScreen(CommonUtils.toJsonString(event)),
                        false
                    )
                }
            )
        }

        // Placeholders while the first load is running, otherwise an empty view
        if (state.value.isLoading && state.value.balances.isEmpty()) {
            // Ten placeholder rows, each given its index 0 to 9; while balances already exist, a
            // reload keeps showing the cards instead.
            items(10) {
                SkeletonItem(it)
            }
        } else if (state.value.balances.isEmpty()) {
            // Reached only when loading has finished and the balance list is still empty.
            item {
                NoBalanceText()
            }
        }

    }
}

@Composable
@Preview
private fun Preview() {
    PreviewBox {
        // The trailing lambda is onNavigate and ignores both arguments; the view model still comes
        // from the default hiltViewModel().
        TokensScreen {
                _, _ ->
        }
    }
}
