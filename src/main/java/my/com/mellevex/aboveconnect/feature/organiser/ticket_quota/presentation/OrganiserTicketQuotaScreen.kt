/*
 * Shows the organiser's remaining ticket and distributor quota for one event, with buttons that
 * lead to the plan purchase and plan history screens. When first composed, it asks the view model
 * to load the event from the JSON passed in, then collects the view model's one-off results
 * through ResultEventCollector. The layout reads ticket, distributor, event and isLoading from the
 * view model's state. Both buttons re-serialise the loaded event to JSON as the next screen's
 * argument, and both stay disabled while isLoading is true. Back and forward navigation are left
 * to the caller through popBackStack and navTo.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.presentation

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
import androidx.compose.runtime.getValue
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

@Composable
fun OrganiserTicketQuotaScreen(
    viewModel: OrganiserTicketQuotaViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit,
) {
    val context = LocalContext.current

    // Because state is read through the getValue delegate, the screen recomposes whenever the view
    // model replaces its state object.
    val state by viewModel.state

    // Load the event once, then forward the view model's one-off results to the UI
    LaunchedEffect(context) {
        // The effect is keyed on context, so the event is reloaded and collection restarts only if
        // the Context instance changes. The load request is sent first because collect suspends
        // until the flow completes.
        viewModel.onEvent(OrganiserTicketQuotaEvent.LoadEvent(eventJson))
        viewModel.channel.collect(ResultEventCollector(viewModel, context, navTo))
    }

    ScreenBox(
        title = stringResource(id = R.string.topup_plan),
        onBackPress = popBackStack,
    ) {
        // This spacer and the ones at the quota gap and above the buttons each take weight 1f, so
        // they split the leftover height equally. This keeps the quota block floating between the
        // heading and the buttons.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = stringResource(id = R.string.my_remaining_quota),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
        )

        Spacer(modifier = Modifier.weight(1f))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = stringResource(id = R.string.ticket),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        // The ticket figure uses titleLarge, the same size as its label.
        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.ticket,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )

        // The fixed gap between the ticket and distributor blocks does not shrink like the
        // weighted spacers.
        Spacer(modifier = Modifier.height(spaceExtraLarge))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = stringResource(
                id = R.string.distributor
            ),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        // The distributor figure uses displaySmall, so it is drawn larger than the ticket figure
        // above it.
        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.distributor,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displaySmall
        )

        Spacer(modifier = Modifier.weight(1f))

        // state.event is serialised at click time, so the purchase screen receives whatever event
        // the latest state holds.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            onClick = {
                navTo(
                    Screen.OrganiserPurchaseTokenPlanScreen(CommonUtils.toJsonString(state.event)),
                    false,
                )
            },
            enabled = !state.isLoading,
            shape = RoundedCornerShape(cornerRadiusSmall)
        ) {
            Text(
                text = stringResource(id = R.string.add_plan),
                fontWeight = FontWeight.Bold
            )
        }

        // The padding is applied twice. The outer call adds spaceMedium below, and the inner call
        // adds spaceMedium on both top and bottom. The result is spaceMedium above this button and
        // two spaceMedium below it.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spaceMedium)
                .padding(horizontal = sidePadding, vertical = spaceMedium),
            onClick = {
                navTo(
                    Screen.OrganiserTokenHistoryScreen(CommonUtils.toJsonString(state.event)),
                    false,
                )
            },
            enabled = !state.isLoading,
            shape = RoundedCornerShape(cornerRadiusSmall)
        ) {
            Text(
                text = stringResource(id = R.string.add_plan_history),
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    PreviewBox {
        // The default hiltViewModel() argument is kept, and the trailing lambda supplies navTo as
        // a no-op.
        OrganiserTicketQuotaScreen(
            eventJson = "",
            popBackStack = {},
        ) { _, _ -> }
    }
}
