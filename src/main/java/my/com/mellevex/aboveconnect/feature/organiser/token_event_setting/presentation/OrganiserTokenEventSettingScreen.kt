/*
 * Renders the organiser's event setting screen. On first composition it asks the view model to
 * load the event from the passed JSON. It then listens on the view model's channel and turns each
 * result event into a snackbar, a login redirect or a back navigation. The lazy body shows a
 * header, the fields, one row per event date and a footer, all reading the same shared state.
 * While loading, the body is blurred and a loading overlay is drawn above it.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation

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
fun OrganiserTokenEventSettingScreen(
    viewModel: OrganiserTokenEventSettingViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (route: Screen, isPopBackStack: Boolean) -> Unit
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val state = viewModel.state
    // Keyed on the context, so the load and the collection restart only if the context changes;
    // collect suspends for the life of the effect, so the load must be sent before it.
    LaunchedEffect(context) {
        viewModel.onEvent(OrganiserTokenEventSettingEvent.LoadEvent(eventJson))
        viewModel.channel.collect { event ->
            when (event) {
                is OrganiserTokenEventSettingViewModel.ResultEvent.InputError -> {
                    // Each message is resolved with the context and ended with a newline, and trim
                    // drops the final one, so messages A and B show as two lines.
                    var errorMessage = ""
                    event.messages.forEach {
                        errorMessage += it.asString(context) + "\n"
                    }
                    viewModel.showSnackbar(errorMessage.trim())
                }

                is OrganiserTokenEventSettingViewModel.ResultEvent.SessionExpired -> {
                    viewModel.showSnackbar(event.message.asString(context))
                    navTo(Screen.LoginScreen, true)
                }

                is OrganiserTokenEventSettingViewModel.ResultEvent.ShowSnackbar -> {
                    viewModel.showSnackbar(event.message.asString(context))
                }

                is OrganiserTokenEventSettingViewModel.ResultEvent.SubmitSuccess -> {
                    viewModel.showSnackbar(event.message.asString(context))
                    popBackStack()
                }
            }
        }
    }
    LazyScreenBox(
        modifier = Modifier
            .blur(
                if (state.value.isLoading) blur else unBlur
            ),
        title = stringResource(R.string.event_setting),
        onBackPress = popBackStack,
    ) {
        item {
            EventSettingHeader(
                focusManager = focusManager,
                model = viewModel,
                state = state
            )
        }
        item {
            EventSettingFields(
                state = state
            )
        }
        // Rows are keyed by id so they keep their place and state when dates change; ids must be
        // unique, since duplicate keys make the lazy list throw.
        items(
            state.value.eventDates,
            key = { result ->
                result.id
            }
        ) {
            EventDateItem(it, viewModel)
        }
        item {
            EventSettingFooter(
                model = viewModel, focusManager = focusManager, state = state
            )
        }
    }
    // Placed after the box so it is drawn on top of the blurred content.
    Loading(
        visible = state.value.isLoading
    )
}

@Preview
@Composable
private fun Preview() {
    PreviewBox {
        // Leaves out the view model, so the preview relies on the default hiltViewModel argument.
        OrganiserTokenEventSettingScreen(
            eventJson = "",
            popBackStack = {},
            navTo = { _, _ -> }
        )
    }
}
