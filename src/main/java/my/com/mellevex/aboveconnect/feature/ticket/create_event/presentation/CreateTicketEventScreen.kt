/*
 * Hosts the multi-stage create-ticket-event flow in Compose. It reads the view model's state and
 * sends both the system back gesture and the top bar's back button to the view model as BackStage.
 * It collects one-off result events from the view model's channel, which either show snackbars or
 * navigate. Callbacks reach Content through a composition local instead of parameters, so the
 * preview can provide its own InputEvent. Content picks the title from the current stage, animates
 * between stage screens and puts a loading indicator on top.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import kotlinx.coroutines.launch

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.Loading
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.CreateTicketEventViewModel.ResultEvent
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens.CreateTicketEventStage

/**
 * Reading this local without a provider throws, so Content must always be wrapped in
 * CompositionLocalProvider, as both the screen and the preview do.
 */
private val LocalEvents = compositionLocalOf<InputEvent> {
    error("No InputEvents Provided")
}

@Composable
fun CreateTicketEventScreen(
    viewModel: CreateTicketEventViewModel = hiltViewModel(),
) {
    val state by viewModel.state

    val context = LocalContext.current
    val utils = CommonUtils.LocalNavUtils.current
    // Back presses do not pop the screen directly; they reach the view model as the same BackStage
    // event the top bar button sends.
    BackHandler { viewModel.onEvent(CreateTicketEventInputEvent.BackStage) }

    // The effect is keyed on context, so the channel collector restarts only when the context
    // changes, not on every state recomposition.
    LaunchedEffect(context) {
        launch {
            viewModel.channel.collect { event ->
                when (event) {
                    is ResultEvent.ShowSnackbar -> viewModel.showSnackbar(event.message.asString(context))
                    is ResultEvent.InputError -> {
                        // Each error message is appended with a trailing newline and trim drops
                        // the last one, so messages A and B show as two lines; an empty list gives
                        // an empty snackbar text.
                        var message = ""
                        event.messages.forEach { message += "${it.asString(context)}\n" }
                        viewModel.showSnackbar(message.trim())
                    }
                    is ResultEvent.PopBackStack -> utils.apply { popBackStack() }
                    is ResultEvent.SessionExpired -> {
                        // The snackbar is requested before sessionExpired runs, so the message is
                        // queued before navigation leaves the screen.
                        viewModel.showSnackbar(event.message.asString(context))
                        utils.sessionExpired()
                    }
                    is ResultEvent.SubmitSuccess -> {
                        utils.apply {
                            // Pops this form first, then pushes the organiser ticket menu for the
                            // new event and the payment screen on top of it.
                            instantPopBackStack()
                            instantNavigateTo(Screen.OrganiserTicketMenuScreen(event.event))
                            instantNavigateTo(Screen.SPAYPaymentScreen(event.paymentData))
                        }
                    }
                }
            }
        }
    }

    val event = InputEvent(
        onBackClick = { viewModel.onEvent(CreateTicketEventInputEvent.BackStage) },
    )

    CompositionLocalProvider(LocalEvents provides event) {
        Content(state)
    }
}

@Composable
private fun Content(
    state: CreateTicketEventState,
) {
    val event = LocalEvents.current

    ScreenBox(
        title = stringResource(
            if (state.createTicketEventStage == CreateTicketEventStage.PREVIEW) R.string.preview
            else R.string.create_event
        ),
        onBackPress = event.onBackClick,
        scrollable = false,
    ) {
        // Runs a content transition each time createTicketEventStage changes, and the lambda
        // renders whichever stage is current.
        AnimatedContent(
            targetState = state.createTicketEventStage,
        ) { currentStage ->
            // Each stage's screen comes from CreateTicketEventStageContent.
            CreateTicketEventStageContent(stage = currentStage)
        }
    }

    // Placed after ScreenBox so that, when visible, it draws above the whole screen.
    Loading(visible = state.isLoading)
}

@Composable @androidx.compose.ui.tooling.preview.Preview
private fun Preview() {
    val state = remember { mutableStateOf(CreateTicketEventState()) }
    val event = InputEvent()

    PreviewBox {
        CompositionLocalProvider(LocalEvents provides event) {
            Content(state.value)
        }
    }
}
