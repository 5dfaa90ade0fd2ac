/*
 * Shows the user's inbox: InboxScreen gets its view model through Hilt, asks it to load data and
 * then listens on its channel for one-off results, showing a snackbar for each and also ending the
 * session when it has expired. The back action goes into an InputEvent that is handed down through
 * the LocalEvents composition local, so Content and Preview must both provide it before Content
 * runs. Content picks between an empty-inbox message and a lazy list of cards. While loading, that
 * list also shows placeholder rows.
 */
package my.com.mellevex.aboveconnect.feature.user.inbox.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quinaryGreyColor
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.feature.user.inbox.presentation.components.InboxCard

@Composable
fun InboxScreen(model: InboxViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val utils = CommonUtils.LocalNavUtils.current
    val state by model.state

    // Keyed on context, so the load and the collection run once for each context. A new context
    // starts both again. collect suspends until the effect is cancelled, so events arrive only
    // while the screen is composed.
    LaunchedEffect(context) {
        model.onEvent(InboxEvent.LoadData)

        model.channel.collect { event ->
            when (event) {
                is InboxViewModel.ResultEvent.SessionExpired -> {
                    // The message text is resolved with the context before the snackbar is shown.
                    // Only after that is sessionExpired called.
                    model.showSnackbar(event.message.asString(context))
                    utils.sessionExpired()
                }
                is InboxViewModel.ResultEvent.ShowSnackbar -> {
                    model.showSnackbar(event.message.asString(context))
                }
            }
        }
    }

    // A new InputEvent is built on every recomposition. Its back action pops the navigation back
    // stack.
    val inputEvent = InputEvent(onBackClick = { utils.popBackStack() })

    CompositionLocalProvider(LocalEvents provides inputEvent) {
        Content(state)
    }
}

@Composable
private fun Content(state: InboxState) {
    val inputEvent = LocalEvents.current

    ScreenBox(
        title = stringResource(id = R.string.inbox),
        onBackPress = inputEvent.onBackClick,
    ) {
        // True only when loading is done and the list is empty. For example, if isLoading is true
        // and there are zero messages, the value is false, so the list branch shows ten
        // placeholders instead of the empty text.
        AnimatedContent(
            targetState = !state.isLoading && state.inboxMessages.isEmpty(),
            modifier = Modifier.weight(1f)
        ) { hasNoMessages ->
            if (
                hasNoMessages
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                ) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(R.string.no_messages),
                            color = quinaryGreyColor,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            } else {
                // Loaded messages come first as cards, and any placeholder rows follow them.
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(state.inboxMessages) { inbox ->
                        InboxCard(modifier = Modifier.fillMaxSize(), inbox = inbox)
                    }

                    // Placeholder rows while loading
                    if (state.isLoading) {
                        // Ten placeholder rows go after any messages already loaded. Each row's
                        // index is passed to the placeholder row.
                        items(10) {
                            ComposableSingletonsInboxScreenKt.placeholderRow(this, it)
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview uses a default InboxState and never changes it.
    val state by remember {
        mutableStateOf(InboxState())
    }
    // This InputEvent is built with no arguments, so it uses the constructor's defaults.
    val inputEvent = InputEvent()

    PreviewBox {
        CompositionLocalProvider(
            LocalEvents provides inputEvent,
        ) {
            Content(state = state)
        }
    }
}

/**
 * No default is given, so any Content outside a provider fails at once with this message.
 */
private val LocalEvents = compositionLocalOf<InputEvent> {
    error("No InputEvents Provided")
}
