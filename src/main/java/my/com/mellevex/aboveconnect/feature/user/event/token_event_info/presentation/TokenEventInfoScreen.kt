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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.LazyScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedEvent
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

    val state by viewModel.state

    // Keyed on context, so these coroutines start once and only restart if the context changes;
    // recomposition alone does not rerun loadEventInfo.
    LaunchedEffect(context) {
        launch {
            viewModel.loadEventInfo(CommonUtils.fromJsonString(eventJson))
        }
        launch {
            viewModel.handleEventNavigation(
                context = context,
                onGoFront = { gotoFront ->
                    if (gotoFront == true) {
                        viewModel.resetGoFront()
                    }
                }, onBack = { goBack ->
                    if (goBack == true) {
                        // Cleared before navigating, so the same true value is not handled twice.
                        viewModel.resetGoBack()
                        navUtils.popBackStack()
                    }
                }, onHome = { goHome ->
                    if (goHome == true) {
                        viewModel.resetGoHome()
                        // Passing false keeps UserMainScreen itself on the stack and pops
                        // everything above it.
                        navUtils.popBackStack(Screen.UserMainScreen(), false)
                    }
                })
        }
        launch {
            // collectLatest does not return while the flow is active, so it runs in its own launch
            // to avoid blocking the other two.
            sharedViewModel.eventState.collectLatest { event ->
                when (event) {
                    is SharedEvent.TriggerRefresh -> {
                        // A refresh request from the shared view model closes this screen.
                        navUtils.popBackStack()
                    }

                    else -> {}
                }
            }
        }
    }

    // The click lambdas read the state delegate when invoked, so they serialize the current event
    // rather than the one present at first composition.
    val inputEvent = InputEvent(
        onBackClick = {
            navUtils.popBackStack()
        },
        onPhotoClick = {
            navUtils.navigateTo(Screen.PhotoScreen(it))
        },
        onEventGuideClick = {
            navUtils.navigateTo(Screen.EventGuideScreen(CommonUtils.toJsonString(state.event)))
        },
        onPayClick = {
            val title = context.getString(R.string.pay_to_merchant)
            navUtils.navigateTo(Screen.Scan(title))
        },
        onEventHistoryClick = {
            navUtils.navigateTo(Screen.EventHistoryScreen(CommonUtils.toJsonString(state.event)))
        },
        onOrganiserMenuClick = {
            navUtils.navigateTo(Screen.OrganiserTokenMenuScreen(CommonUtils.toJsonString(state.event)))
        },
        onJoinDistributorClick = {
            navUtils.navigateTo(Screen.EventJoinDistributorScreen(CommonUtils.toJsonString(state.event)))
        },
        onDistributorMenuClick = {
            navUtils.navigateTo(Screen.DistributorTokenMenuScreen(CommonUtils.toJsonString(state.event)))
        },
        onJoinMerchantClick = {
            navUtils.navigateTo(Screen.EventJoinMerchantScreen(CommonUtils.toJsonString(state.event)))
        },
        onMerchantMenuClick = {
            navUtils.navigateTo(Screen.MerchantMenuScreen(CommonUtils.toJsonString(state.event)))
        }
    )

    CompositionLocalProvider(LocalEvents provides inputEvent) {
        Content(
            state = state
        )
    }
}

/**
 * Content must run inside a provider for LocalEvents; reading it without one throws.
 */
private val LocalEvents = compositionLocalOf<InputEvent> {
    error("No InputEvents Provided")
}

@Composable
private fun Content(
    state: TokenEventInfoState
) {
    val events = LocalEvents.current
    LazyScreenBox(
        title = "",
        onBackClick = events.onBackClick
    ) {
        item {
            HeaderItem(
                state = state,
                events = events
            )
        }

        // One row per entry; an empty list shows only the header, footer and action items.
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
        item {
            ActionItem(
                state = state,
                events = events
            )
        }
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
    val inputEvent = InputEvent()
    PreviewBox {
        CompositionLocalProvider(LocalEvents provides inputEvent) {
            Content(
                state = state
            )
        }
    }
}
