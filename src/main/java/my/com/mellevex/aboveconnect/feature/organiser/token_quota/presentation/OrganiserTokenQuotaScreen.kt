/*
 * Shows an organiser's token quota screen. It starts by sending the incoming event JSON to the
 * view model, then reads token, distributor and merchant values from the view model's state. It
 * also collects the view model's result channel to show snackbars and to handle an expired
 * session. Two buttons serialise the loaded event back to JSON and pass it on to the purchase-plan
 * and token-history screens.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_quota.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceExtraLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen

/**
 * The view model defaults to a Hilt-provided instance. All displayed values and the loading flag
 * are read from its state on each recomposition.
 */
@Composable
fun OrganiserTokenQuotaScreen(
    viewModel: OrganiserTokenQuotaViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit
) {
    // The context is used both as the effect key and to resolve the view model's message objects
    // into strings.
    val context = LocalContext.current
    val state = viewModel.state

    // Because the effect is keyed on context, it runs once for a given context. If the context
    // changes, the effect restarts, which sends LoadEvent again and starts a new collector.
    LaunchedEffect(context) {
        // eventJson may be null. It is passed through unchanged, so the view model decides how to
        // handle a missing event.
        viewModel.onEvent(OrganiserTokenQuotaEvent.LoadEvent(eventJson))

        // collect suspends for as long as the effect lives, so nothing after it in this block
        // would run. It is cancelled when the screen leaves composition.
        viewModel.channel.collect { event ->
            when (event) {
                is OrganiserTokenQuotaViewModel.ResultEvent.ShowSnackbar -> {
                    // The message is resolved with the current context before being handed back to
                    // the view model for display.
                    viewModel.showSnackbar(message = event.message.asString(context))
                }

                is OrganiserTokenQuotaViewModel.ResultEvent.SessionExpired -> {
                    // On session expiry the snackbar is requested before navigating. Unlike the
                    // two buttons, this navTo call passes true as its second argument.
                    viewModel.showSnackbar(message = event.message.asString(context))
                    navTo(Screen.LoginScreen, true)
                }
            }
        }
    }

    ScreenBox(
        title = stringResource(R.string.purchase_plan),
        onBackPress = popBackStack
    ) {
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = stringResource(R.string.my_remaining_quota),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )

        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = stringResource(R.string.token),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )

        // The token value uses titleLarge, while the distributor and merchant values below use the
        // larger displaySmall style.
        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.value.token,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(spaceExtraLarge))

        Text(
            text = stringResource(R.string.distributor),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.value.distributor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.displaySmall,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(spaceExtraLarge))

        Text(
            text = stringResource(R.string.merchant),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.value.merchant,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.displaySmall,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.weight(1f))

        // Both buttons stay disabled while isLoading is true, so the event is not serialised
        // before it has loaded.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            enabled = !state.value.isLoading,
            shape = RoundedCornerShape(cornerRadiusSmall),
            onClick = {
                navTo(Screen.OrganiserPurchaseTokenPlanScreen(CommonUtils.toJsonString(state.value.event)), false)
            }
        ) {
            Text(text = stringResource(R.string.purchase_plan))
        }

        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spaceMedium)
                .padding(horizontal = sidePadding, vertical = spaceMedium),
            enabled = !state.value.isLoading,
            shape = RoundedCornerShape(cornerRadiusSmall),
            onClick = {
                navTo(Screen.OrganiserTokenHistoryScreen(CommonUtils.toJsonString(state.value.event)), false)
            }
        ) {
            Text(text = stringResource(R.string.token_history))
        }
    }
}

/**
 * The preview renders only placeholder text inside PreviewBox, not this screen or its view model.
 */
@Preview
@Composable
private fun Preview() {
    PreviewBox {
        Text(text = "Hello World")
    }
}
