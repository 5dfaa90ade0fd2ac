/*
 * Shows one ticket's details to a checker and reacts to the view model's one-off results. The
 * screen sends a load event carrying the two JSON strings, then collects the view model's channel.
 * Each result shows a snackbar, and session expiry or a failed scan also navigates away. A
 * back-click handler is passed down through a composition local, so Content only reads state and
 * that handler. This lets the preview supply its own handler with a default state.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_info.presentation

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quinaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.successColor
import my.com.mellevex.aboveconnect.core.util.CommonUtils

/**
 * There is no default value, so reading this outside a CompositionLocalProvider throws with this
 * message; the screen and the preview both wrap Content in a provider for that reason.
 */
private val LocalEvents = compositionLocalOf<InputEvent> { error("No InputEvents Provided") }

@Composable
fun CheckerTicketInfoScreen(
    model: CheckerTicketInfoViewModel = hiltViewModel(),
    eventJson: String? = null,
    ticketJson: String? = null
) {
    val context = LocalContext.current
    val screenNav = CommonUtils.localNavUtils.current
    val state by model.state

    // Keyed on the context, so the block runs once per context and restarts, sending LoadData
    // again, if the context changes; collect suspends here for as long as the effect lives, so
    // LoadData must come before it or it would never be sent.
    LaunchedEffect(context) {
        model.onEvent(CheckerTicketInfoEvent.LoadData(eventJson, ticketJson))
        model.channel.collect { event ->
            when (event) {
                is CheckerTicketInfoViewModel.ResultEvent.ShowSnackbar -> model.showSnackbar(
                    event.message.asString(
                        context
                    )
                )

                is CheckerTicketInfoViewModel.ResultEvent.SessionExpired -> {
                    // The message is turned into text with the current context before navigating,
                    // so the snackbar is requested while this screen is still active.
                    model.showSnackbar(event.message.asString(context))
                    screenNav.sessionExpired()
                }

                is CheckerTicketInfoViewModel.ResultEvent.ScanFail -> {
                    // A failed scan leaves the screen with instantPopBackStack after queuing the
                    // snackbar, unlike the back arrow, which uses popBackStack.
                    model.showSnackbar(event.message.asString(context))
                    screenNav.instantPopBackStack()
                }
            }
        }
    }

    // A new InputEvent is built on each recomposition of this function; its only handler here pops
    // the back stack when the back arrow is pressed.
    CompositionLocalProvider(
        LocalEvents provides InputEvent(
            onBackClick = {
                screenNav.popBackStack()
            }
        )
    ) {
        Content(state)
    }
}

@Composable
internal fun Content(
    state: CheckerTicketInfoState
) {
    // Resolved from the nearest provider; in the app that is CheckerTicketInfoScreen, in the
    // preview it is the preview's InputEvent.
    val event = LocalEvents.current
    ScreenBox(
        title = stringResource(id = R.string.ticket_info),
        onBackPress = event.onBackClick,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Name, type, tag and status are stacked and centred with small gaps; each value comes
        // straight from the state and is passed to DataText unchanged.
        DataText(
            text = state.name,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displaySmall,
            modifier = Modifier
                .padding(top = sidePadding)
                .padding(horizontal = sidePaddingSmall),
        )
        Spacer(modifier = Modifier.height(spaceSmall))
        DataText(
            text = state.type,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.padding(horizontal = sidePaddingSmall),
        )
        Spacer(modifier = Modifier.height(spaceSmall))
        DataText(
            text = state.tag,
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.padding(horizontal = sidePaddingSmall),
        )
        Spacer(modifier = Modifier.height(spaceSmall))
        // The status is uppercased before matching, so "available" becomes "AVAILABLE" and is
        // drawn in successColor, and "Sold" becomes "SOLD" and uses the error colour; a null
        // status gives null from the safe call and falls to onSurface.
        DataText(
            text = state.status,
            color = when (state.status?.uppercase()) {
                "AVAILABLE" -> successColor
                "SOLD" -> MaterialTheme.colorScheme.error
                else -> MaterialTheme.colorScheme.onSurface
            },
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.padding(horizontal = sidePaddingSmall),
        )
        Spacer(modifier = Modifier.height(spaceLarge))

        // Each label and value pair below has a grey string-resource label followed by the state
        // value. Both fill the width so they are left-aligned, not centred like the heading block.
        Text(
            text = stringResource(id = R.string.sold_by),
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall)
        )
        DataText(
            text = state.soldBy,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
        )
        Spacer(modifier = Modifier.height(spaceLarge))
        Text(
            text = stringResource(id = R.string.purchased_by),
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall)
        )
        DataText(
            text = state.purchasedBy,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
        )
        Spacer(modifier = Modifier.height(spaceLarge))
        Text(
            text = stringResource(id = R.string.purchased_date),
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall)
        )
        DataText(
            text = state.purchasedDate,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
        )
        // The weight makes this box take up the height left after the fields above. The scan count
        // is then centred in that remaining space, not placed right after the purchase date.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // Top arrangement keeps the label and the count together as one group, which the outer
            // box then centres.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.scan_count),
                    color = quinaryGreyColor,
                    style = MaterialTheme.typography.headlineSmall,
                )
                DataText(
                    text = state.scannedCount,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.displayMedium,
                )
            }
        }
    }
}

@Preview(
    showBackground = true,
    showSystemUi = true,
    name = "Light Mode"
)
@Preview(
    showBackground = true,
    showSystemUi = true,
    name = "Dark Mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun Preview() {
    // The preview state starts from CheckerTicketInfoState's defaults, so what is shown depends on
    // those default field values.
    val state = remember {
        mutableStateOf(
            CheckerTicketInfoState()
        )
    }
    // Built with its default arguments, so pressing back in the preview runs whatever onBackClick
    // defaults to rather than any navigation.
    val inputEvent = InputEvent()
    PreviewBox {
        CompositionLocalProvider(
            LocalEvents provides inputEvent
        ) {
            // Content is rendered inside the provider, because reading LocalEvents without one
            // would throw.
            Content(state.value)
        }
    }
}
