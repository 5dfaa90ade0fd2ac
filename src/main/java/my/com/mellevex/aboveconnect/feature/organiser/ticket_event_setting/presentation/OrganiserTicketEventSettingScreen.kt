/*
 * Hosts the organiser's event-setting screen. On entry it asks the view model to load the event
 * from the passed JSON, then listens to the view model's one-off result channel for the rest of
 * the screen's life. Each result becomes a snackbar, and a successful submit or an expired session
 * also leaves the screen. The shared state drives a lazy list of a settings section, a
 * date-options area, a dates header, one row per event date and a submit button. While isLoading
 * is set, the list is blurred and a loading indicator is shown.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.LazyScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.Loading
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.core.util.Screen

@Composable
fun OrganiserTicketEventSettingScreen(
    viewModel: OrganiserTicketEventSettingViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit
) {
    val context = LocalContext.current

    val focusManager = LocalFocusManager.current

    val state = viewModel.state

    // Keyed on the context, so this runs once on entry and restarts only if the context changes.
    // LoadEvent must be sent first because collect suspends for as long as the effect lives.
    LaunchedEffect(context) {
        viewModel.onEvent(
            OrganiserTicketEventSettingEvent.LoadEvent(eventJson)
        )

        viewModel.channel.collect { event ->
            when (event) {
                is OrganiserTicketEventSettingViewModel.ResultEvent.ShowSnackbar -> {
                    viewModel.showSnackbar(event.message.asString(context))
                }

                is OrganiserTicketEventSettingViewModel.ResultEvent.InputError -> {
                    // Puts each message on its own line, and trim drops the trailing newline from
                    // the last appendLine. For example, messages "A" and "B" give "A\nB".
                    val msg = buildString {
                        event.messages.forEach {
                            appendLine(it.asString(context))
                        }
                    }
                    viewModel.showSnackbar(msg.trim())
                }

                is OrganiserTicketEventSettingViewModel.ResultEvent.SubmitSuccess -> {
                    viewModel.showSnackbar(event.message.asString(context))

                    // The snackbar is requested before popping so the confirmation is not lost
                    // with the screen.
                    popBackStack()
                }

                is OrganiserTicketEventSettingViewModel.ResultEvent.SessionExpired -> {
                    viewModel.showSnackbar(event.message.asString(context))

                    navTo(Screen.LoginScreen, true)
                }
            }
        }
    }

    // Blurring follows the same isLoading flag that shows the Loading overlay below.
    LazyScreenBox(
        modifier = Modifier.blur(if (state.value.isLoading) blur else unBlur),
        title = stringResource(id = R.string.event_setting),
        onBackPress = popBackStack
    ) {
        item {
            OrganiserTicketEventSettingItemContent(
                focusManager = focusManager,
                viewModel = viewModel,
                stateDelegate = state
            ).run { Content() }

            // A new wrapper is built on each recomposition, but it reads the same state object, so
            // no date-options state lives in it.
            DateOptionsContent(state).Content()
        }

        item {
            EventDatesSection(
                state = state
            )(this)
        }

        // Keying rows by id keeps each row's identity when dates are added or removed. indexOf
        // returns the first element equal to the date, giving the index passed to each row.
        items(
            items = state.value.eventDates,
            key = { item -> item.id }
        ) { date ->
            EventDateItemContent(
                items = state.value.eventDates,
                viewModel = viewModel
            )(this, state.value.eventDates.indexOf(date))
        }

        item {
            SubmitButtonItem(
                focusManager = focusManager,
                viewModel = viewModel
            )(this)
        }
    }

    Loading(visible = state.value.isLoading)
}

/**
 * Design-time preview that renders only the PreviewBox wrapper, without a view model.
 */
@Preview
@Composable
private fun Preview() {
    PreviewBox {

    }
}
