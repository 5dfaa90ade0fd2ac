package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.AutoCompleteTextField
import my.com.mellevex.aboveconnect.core.presentation.components.PopupDialog
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.backgroundGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.util.Screen

/**
 * Table assignment of a ticket event: the tickets filtered by type and distributor, viewed by
 * holder or by tag. With tagging on, tickets are selected (tap, or long-press and drag) and the
 * selection is given a tag in the dialog.
 */
@Composable
fun OrganiserTableSettingScreen(
    viewModel: OrganiserTableSettingViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit
) {
    val context = LocalContext.current
    val state = viewModel.state
    // Serial numbers of the selected tickets; each change is passed to the view model.
    val selectedTickets = remember { mutableStateOf(emptySet<String>()) }
    val lazyListState = rememberLazyListState()
    // Pixels the list scrolls each step while a drag selection is held near an edge
    val autoScrollSpeed = remember { mutableFloatStateOf(0f) }

    // LoadEvent is sent before collect, because collect suspends for as long as the effect runs.
    LaunchedEffect(context) {
        viewModel.onEvent(OrganiserTableSettingEvent.LoadEvent(eventJson))
        viewModel.channel.collect(
            OrganiserTableSettingCollector(viewModel, context, navTo, selectedTickets)
        )
    }

    LaunchedEffect(selectedTickets.value) {
        viewModel.onEvent(OrganiserTableSettingEvent.SelectTicket(selectedTickets.value))
    }

    LaunchedEffect(autoScrollSpeed.floatValue) {
        if (autoScrollSpeed.floatValue != 0f) {
            while (isActive) {
                lazyListState.scrollBy(autoScrollSpeed.floatValue)
                delay(10)
            }
        }
    }

    // The tag dialog: an existing tag can be picked or a new one typed.
    if (state.value.isShowDialog) {
        PopupDialog(
            title = stringResource(R.string.tag_tickets),
            onDismiss = { viewModel.onEvent(OrganiserTableSettingEvent.OnShowDialog(false)) },
            confirmText = stringResource(R.string.submit),
            onConfirm = { viewModel.onEvent(OrganiserTableSettingEvent.OnTagSubmit) },
            dismissText = stringResource(R.string.cancel)
        ) {
            AutoCompleteTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spaceMedium),
                value = state.value.tag,
                label = stringResource(R.string.table_name),
                hint = stringResource(R.string.create_table_name),
                items = state.value.tagList,
                onValueChange = {
                    viewModel.onEvent(OrganiserTableSettingEvent.OnEnteredTag(it))
                }
            )
            if (state.value.tagError.asString().isNotBlank()) {
                Text(
                    modifier = Modifier.padding(horizontal = spaceMedium),
                    text = state.value.tagError.asString(),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }

    // Not scrollable: the ticket list scrolls itself.
    ScreenBox(
        title = stringResource(R.string.table_setting),
        onBackPress = popBackStack,
        scrollable = false
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = spaceMedium)
                .clip(RoundedCornerShape(cornerRadiusSmall))
                .background(backgroundGreyColor)
        ) {
            ViewModeToggleRow(viewModel = viewModel, state = state)
        }

        // A new filter reloads the list and clears the selection, so the filters are hidden
        // while tagging.
        AnimatedVisibility(visible = !state.value.isTagging) {
            TicketDropdownsContent(viewModel = viewModel, state = state)
        }

        Spacer(modifier = Modifier.height(spaceMedium))
        TaggingSwitchRow(viewModel = viewModel, state = state)

        // The list shows skeleton rows while loading, so only an empty loaded list is "empty".
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            AnimatedContent(
                targetState = state.value.ticketList.isEmpty() && !state.value.isLoading,
                modifier = Modifier.fillMaxSize()
            ) { isEmpty ->
                OrganiserTableSettingContent(
                    lazyListState = lazyListState,
                    selectedTickets = selectedTickets,
                    autoScrollSpeed = autoScrollSpeed,
                    stateDelegate = state,
                    navTo = navTo
                )(this, isEmpty)
            }
        }

        // While tagging, the button opens the tag dialog; otherwise the ticket total is shown.
        AnimatedContent(targetState = state.value.isTagging) { showButton ->
            OrganiserTableSettingAnimatedContent(
                showButton = showButton,
                viewModel = viewModel,
                state = state
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    PreviewBox(content = ComposableSingletonsOrganiserTableSettingScreenKt.previewContent)
}
