/*
 * Shows the details of a token event passed in as a JSON string, and sends the user's taps to
 * other screens. The screen reads its state from the view model and starts loading plus two
 * channel collectors once. It then builds an InputEvent of navigation callbacks and provides it
 * through a composition local. Content reads that local and renders a lazy list from the state.
 * Preview runs Content with a default state and a default InputEvent, so it needs no view model or
 * navigation.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.LazyScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen

@Composable
fun TokenEventInfoScreen(
    sharedViewModel: SharedViewModel = hiltViewModel(),
    viewModel: TokenEventInfoViewModel = hiltViewModel(),
    eventJson: String
) {
    val context = LocalContext.current
    val navUtils = CommonUtils.LocalNavUtils.current

    // Delegating to the view model's Compose State means reading state here subscribes this
    // composable, so a new state value recomposes the screen.
    val state by viewModel.state

    // Keyed on context, so these coroutines start once and only restart if the context changes;
    // recomposition alone does not reload the event.
    LaunchedEffect(context) {
        launch {
            // The raw eventJson argument goes to loadTokenEventInfo as received; this screen never
            // parses it itself.
            loadTokenEventInfo(viewModel, eventJson)
        }
        launch {
            // Snackbars and session expiry sent by the view model
            TokenEventChannelCollector(viewModel, context, navUtils)()
        }
        launch {
            // collect does not return while the flow is active, so it runs in its own launch to
            // avoid blocking the other two. A scanned merchant QR code opens the payment screen.
            SharedChannelCollector(sharedViewModel, navUtils, viewModel.state)()
        }
    }

    // Rebuilt on every recomposition. Because state is a delegated local, reading it inside a
    // lambda calls the getter at click time, so each callback serializes the event as it is when
    // tapped, not when the lambda was made.
    val inputEvent = InputEvent(
        onBackClick = {
            navUtils.popBackStack()
        },
        onPhotoClick = {
            navUtils.navigateTo(Screen.PhotoScreen(it))
        },
        onHowToBuyTokenClick = {
            navUtils.navigateTo(Screen.EventGuideScreen(CommonUtils.toJsonString(state.event)))
        },
        onMakePaymentClick = {
            navUtils.navigateTo(Screen.Scan(context.getString(R.string.pay_to_merchant)))
        },
        onWalletTransactionClick = {
            navUtils.navigateTo(Screen.EventHistoryScreen(CommonUtils.toJsonString(state.event)))
        },
        onOrganiserMenuClick = {
            navUtils.navigateTo(Screen.OrganiserTokenMenuScreen(CommonUtils.toJsonString(state.event)))
        },
        onJoinAsDistributorClick = {
            navUtils.navigateTo(Screen.EventJoinDistributorScreen(CommonUtils.toJsonString(state.event)))
        },
        onDistributorMenuClick = {
            navUtils.navigateTo(Screen.DistributorTokenMenuScreen(CommonUtils.toJsonString(state.event)))
        },
        onJoinAsMerchantClick = {
            navUtils.navigateTo(Screen.EventJoinMerchantScreen(CommonUtils.toJsonString(state.event)))
        },
        onMerchantMenuClick = {
            navUtils.navigateTo(Screen.MerchantMenuScreen(CommonUtils.toJsonString(state.event)))
        }
    )

    // Content and its items get the callbacks from this provider rather than as parameters.
    CompositionLocalProvider(LocalEvents provides inputEvent) {
        Content(
            state = state
        )
    }
}

/**
 * No usable default: any Content call outside a CompositionLocalProvider for LocalEvents throws at
 * composition. The screen and Preview both provide one.
 */
private val LocalEvents = compositionLocalOf<InputEvent> {
    error("No InputEvents Provided")
}

@Composable
internal fun Content(
    state: TokenEventInfoState
) {
    val events = LocalEvents.current
    LazyScreenBox(
        title = "",
        onBackPress = events.onBackClick
    ) {
        item {
            HeaderItem(
                state = state,
                events = events
            )
        }

        // One DateTimeItem row per entry, placed between header and footer; an empty dateTimeList
        // simply adds no rows.
        items(state.dateTimeList) { dateTime ->
            DateTimeItem(
                dateTime = dateTime
            )
        }

        item {
            FooterItem(
                state = state
            )
        }
        // Called straight in the list builder rather than wrapped in item, after the footer, so
        // anything it adds comes last.
        TokenEventInfoContentItem(
            state = state,
            events = events
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun Preview() {
    val state by remember {
        mutableStateOf(
            TokenEventInfoState()
        )
    }
    // Built from InputEvent's default arguments, since the preview has no navigation to call.
    val inputEvent = InputEvent()
    PreviewBox {
        CompositionLocalProvider(LocalEvents provides inputEvent) {
            Content(
                state = state
            )
        }
    }
}
