/*
 * Shows a distributor's sub-distributors in three sections (pending, active and rejected) and
 * sends taps to the approve or add screens. The screen composable starts loading by sending a
 * LoadEvent with the given JSON. It then collects the view model's channel for snackbar and
 * session-expiry results. Navigation callbacks are grouped in an InputEvent and provided through
 * LocalEvents, so Content reads them without parameters; Preview supplies a default InputEvent the
 * same way. Each section shows its items, three placeholder cards while loading with nothing yet,
 * or a not-found card when empty.
 */
package my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.presentation.components.CustomText
import my.com.mellevex.aboveconnect.core.presentation.components.DataNotFoundCard
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.presentation.components.SubDistributorCard

/**
 * The default factory throws, so calling Content without a CompositionLocalProvider that supplies
 * LocalEvents fails during composition instead of running with missing callbacks.
 */
private val LocalEvents = compositionLocalOf<InputEvent> {
    throw IllegalStateException("No InputEvents Provided")
}

@Composable
fun DistributorSubDistributorScreen(
    viewModel: DistributorSubDistributorViewModel = hiltViewModel(),
    eventJson: String? = null
) {
    val context = LocalContext.current
    val utils = CommonUtils.LocalNavUtils.current
    val state = viewModel.state

    // Keyed on context, so loading and collection restart only when the context changes. The load
    // event is sent before collect, because collect suspends this coroutine and anything placed
    // after it would not run while collection goes on.
    LaunchedEffect(context) {
        viewModel.onEvent(DistributorSubDistributorEvent.LoadEvent(eventJson))
        viewModel.channel.collect { event ->
            when (event) {
                is DistributorSubDistributorViewModel.ResultEvent.ShowSnackbar -> {
                    // The message is turned into a String with the current context and passed back
                    // to the view model to display.
                    viewModel.showSnackbar(event.message.asString(context))
                }
                is DistributorSubDistributorViewModel.ResultEvent.SessionExpired -> {
                    // The snackbar is requested first, then sessionExpired navigates away, so both
                    // happen for the same result event.
                    viewModel.showSnackbar(event.message.asString(context))
                    utils.sessionExpired()
                }
            }
        }
    }

    // Rebuilt on each recomposition. The lambdas read state.value only when invoked, so item and
    // add clicks pass the state's event as it is at tap time, serialized to a JSON string, as a
    // navigation argument. Item clicks also pass the tapped distributor as JSON.
    val event = InputEvent(
        onBackClick = {
            utils.popBackStack()
        },
        onItemClick = { distributor ->
            val distributorJson = CommonUtils.toJsonString(distributor)
            val stateEventJson = CommonUtils.toJsonString(state.value.event)
            utils.navigateTo(
                Screen.DistributorApproveDistributorScreen(
                    stateEventJson,
                    distributorJson
                )
            )
        },
        onAddClick = {
            utils.navigateTo(
                Screen.DistributorAddDistributorScreen(
                    CommonUtils.toJsonString(
                        state.value.event
                    )
                )
            )
        }
    )

    CompositionLocalProvider(LocalEvents provides event) {
        Content(state.value)
    }
}

@Composable
private fun Content(state: DistributorSubDistributorState) {
    val events = LocalEvents.current
    ScreenBox(
        title = stringResource(R.string.sub_distributors),
        onBackPress = events.onBackClick,
        scrollable = false
    ) {
        // weight(1f) gives the list the height left after the button. Because ScreenBox is not
        // scrollable here, the Add button stays pinned below the list.
        LazyColumn(
            modifier = Modifier.weight(1f)
        ) {
            item {
                CustomText(
                    text = stringResource(R.string.pending),
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = MaterialTheme.typography.bodySmall.fontSize
                )
            }
            // Real rows come first, so the loading and empty checks below add rows only after
            // them.
            items(state.pendingDistributorList) { distributor ->
                SubDistributorCard(
                    distributor = distributor,
                    onClick = {
                        events.onItemClick(distributor)
                    }
                )
            }
            // Placeholder rule: three blank Distributor() cards appear only while loading with an
            // empty list, and a finished empty list shows DataNotFoundCard. For example, isLoading
            // true with two pending items shows those two rows and no placeholders. The active and
            // rejected sections repeat this rule with their own lists.
            if (state.isLoading && state.pendingDistributorList.isEmpty()) {
                items(3) {
                    // The placeholder's onClick does nothing, so tapping a loading card never
                    // navigates.
                    SubDistributorCard(distributor = Distributor(), onClick = {})
                }
            } else if (state.pendingDistributorList.isEmpty()) {
                item {
                    DataNotFoundCard()
                }
            }

            item {
                CustomText(
                    text = stringResource(R.string.active),
                    fontWeight = FontWeight.Bold,
                    color = Color.Green,
                    fontSize = MaterialTheme.typography.bodySmall.fontSize
                )
            }
            // Active items open the same approve screen as pending ones, through the shared
            // onItemClick.
            items(state.activeDistributorList) { distributor ->
                SubDistributorCard(
                    distributor = distributor,
                    onClick = {
                        events.onItemClick(distributor)
                    }
                )
            }
            if (state.isLoading && state.activeDistributorList.isEmpty()) {
                items(3) {
                    SubDistributorCard(distributor = Distributor(), onClick = {})
                }
            } else if (state.activeDistributorList.isEmpty()) {
                item {
                    DataNotFoundCard()
                }
            }

            item {
                CustomText(
                    text = stringResource(R.string.rejected),
                    fontWeight = FontWeight.Bold,
                    color = Color.Red,
                    fontSize = MaterialTheme.typography.bodySmall.fontSize
                )
            }
            // Rejected items also go through onItemClick, so all three sections navigate the same
            // way.
            items(state.rejectedDistributorList) { distributor ->
                SubDistributorCard(
                    distributor = distributor,
                    onClick = {
                        events.onItemClick(distributor)
                    }
                )
            }
            if (state.isLoading && state.rejectedDistributorList.isEmpty()) {
                items(3) {
                    SubDistributorCard(distributor = Distributor(), onClick = {})
                }
            } else if (state.rejectedDistributorList.isEmpty()) {
                item {
                    DataNotFoundCard()
                }
            }
        }

        // Enabled only when isLoading is false, so adding waits until the current load finishes.
        Button(
            onClick = events.onAddClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding)
                .padding(bottom = spaceMedium),
            enabled = !state.isLoading,
            shape = RoundedCornerShape(cornerRadiusSmall)
        ) {
            Text(stringResource(R.string.add_sub_distributor))
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The state is remembered but never changed, so the preview always renders the default
    // DistributorSubDistributorState.
    val state = remember { mutableStateOf(DistributorSubDistributorState()) }
    // InputEvent is built with no arguments, so this compiles only because every InputEvent
    // parameter has a default.
    val event = InputEvent()

    PreviewBox {
        CompositionLocalProvider(LocalEvents provides event) {
            Content(state.value)
        }
    }
}
