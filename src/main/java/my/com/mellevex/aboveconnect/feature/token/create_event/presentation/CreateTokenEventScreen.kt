/*
 * Shows the token event creation flow and reacts to what the view model reports. The view model's
 * state picks which stage content is animated in and whether the loading overlay is visible.
 * One-off result events come from the view model's channel and turn into snackbars, a
 * session-expiry exit or, on success, navigation to the organiser token menu.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.core.presentation.components.Loading
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen

@Composable
fun CreateTokenEventScreen(
    model: CreateTokenEventViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val utils = CommonUtils.localNavUtils.current
    val state by model.state
    // Keyed on context, so collection starts once and restarts only if the context changes.
    LaunchedEffect(context) {
        launch {
            // Input errors share one snackbar, each message on its own line, with the final
            // newline removed by trim.
            model.channel.collect {event ->
                when (event) {
                    is CreateTokenEventViewModel.ResultEvent.ShowSnackbar -> model.showSnackbar(event.message.asString(context))
                    is CreateTokenEventViewModel.ResultEvent.SessionExpired -> {
                        model.showSnackbar(event.message.asString(context))
                        utils.sessionExpired()
                    }

                    is CreateTokenEventViewModel.ResultEvent.InputError -> model.showSnackbar(event.messages.fold(StringBuilder()) { acc, string -> acc.append(string.asString(context)).append('\n')}.toString().trim())
                    is CreateTokenEventViewModel.ResultEvent.SubmitSuccess -> {
                        model.showSnackbar(event.message.asString(context))
                        // The created event is passed to the menu screen as a JSON string
                        // argument.
                        utils.popBackStackAndNavigateTo(Screen.OrganiserTokenMenuScreen(CommonUtils.toJsonString(event.event)))
                    }
                }
            }
        }
    }
    // Switching createTicketEventStage animates from the old stage content to the new one.
    AnimatedContent(
        targetState = state.createTicketEventStage
    ) { targetState ->
        // Each stage's screen comes from createTokenEventStageContent.
        createTokenEventStageContent(targetState)
    }

    Loading(
        visible = state.isLoading
    )
}

@PreviewLightDark
@Composable
private fun Preview() {
    PreviewBox {
        CreateTokenEventScreen()
    }
}
