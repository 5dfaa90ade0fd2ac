/*
 * Builds the Compose screen for adding a sub-distributor by username, which can be typed or read
 * from a QR scan. The entry composable first sends a load event carrying the optional JSON
 * argument. It then turns the view model's result events into snackbars and navigation, and feeds
 * scan results from the shared view model back in as username input. Its callbacks are bundled
 * into an InputEvent and provided through LocalEvents, so the stateless Content reads them without
 * parameters and Preview can reuse Content with local state.
 */
package my.com.mellevex.aboveconnect.feature.distributor.add_distributor.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.QrCodeScanner
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.iconSize
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.distributor.add_distributor.presentation.DistributorAddDistributorViewModel.ResultEvent

/**
 * Stateful entry point that wires both view models and navigation to the stateless Content below.
 */
@Composable
fun DistributorAddDistributorScreen(
    sharedViewModel: SharedViewModel = hiltViewModel(),
    viewModel: DistributorAddDistributorViewModel = hiltViewModel(),
    eventJson: String? = null
) {
    val ctx = LocalContext.current
    val utils = CommonUtils.LocalNavUtils.current
    val state by viewModel.state

    // Keyed on the context, so it restarts only when the context changes and is cancelled when the
    // screen leaves composition.
    LaunchedEffect(ctx) {
        launch { viewModel.onEvent(DistributorAddDistributorEvent.LoadEvent(eventJson)) }

        launch {
            // collect never returns while the channel is open, so each collector needs its own
            // launch or the collectors after it would never start.
            viewModel.channel.collect { event ->
                when (event) {
                    is ResultEvent.ShowSnackbar ->
                            viewModel.showSnackbar(event.message.asString(ctx))
                    is ResultEvent.SessionExpired -> {
                        viewModel.showSnackbar(event.message.asString(ctx))
                        // The snackbar is requested before navigating away on session expiry.
                        utils.sessionExpired()
                    }
                    is ResultEvent.SubmitSuccess -> {
                        viewModel.showSnackbar(event.message.asString(ctx))
                        utils.popBackStack()
                    }
                    is ResultEvent.InputError -> {
                        // Joins every message one per line; for messages "A" and "B" this builds
                        // "A\nB\n", and trim drops the trailing newline to give "A\nB".
                        val msg = buildString {
                            event.messages.forEach {
                                appendLine(it.asString(ctx))
                            }
                        }
                        viewModel.showSnackbar(msg.trim())
                    }
                }
            }
        }

        launch {
            // A scanned code takes the same EnteredUserName path as typed input, so validation and
            // state updates stay in the view model.
            sharedViewModel.channel.collect { event ->
                if (event is SharedViewModel.ResultEvent.ScanQRCode) {
                    viewModel.onEvent(DistributorAddDistributorEvent.EnteredUserName(event.qrCode))
                }
            }
        }
    }

    // Rebuilt on every recomposition; each lambda forwards to the view model or the navigation
    // utilities.
    val events = InputEvent(
        onBackClick = utils::popBackStack,
        onEnteredUsername = { viewModel.onEvent(DistributorAddDistributorEvent.EnteredUserName(it)) },
        onSubmitClick = { viewModel.onEvent(DistributorAddDistributorEvent.Submit) },
        onScanClick = {
            val title = ctx.getString(R.string.scan_user)
            utils.navigateTo(Screen.Scan(title))
        }
    )

    // Content reads LocalEvents, so it must run inside this provider or the default factory
    // throws.
    CompositionLocalProvider(LocalEvents provides events) {
        Content(state)
    }
}

@Composable
private fun Content(state: DistributorAddDistributorState) {
    val events = LocalEvents.current
    val focusManager = LocalFocusManager.current

    ScreenBox(
        title = stringResource(R.string.add_sub_distributor),
        onBackPress = events.onBackClick,
    ) {
        // IntrinsicSize.Min gives the row the height of its tallest child, so the scan button's
        // fillMaxHeight(.7f) is 70% of that height. Bottom alignment keeps the button level with
        // the field's bottom edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(sidePadding),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            // weight(1f) gives the field all the width left after the scan button and spacing.
            StandardTextField(
                modifier = Modifier.weight(1f),
                label = stringResource(R.string.distributor_username),
                text = state.username,
                error = state.usernameError.asString(),
                onValueChange = events.onEnteredUsername,
            )
            Button(
                modifier = Modifier.fillMaxHeight(.7f),
                shape = RoundedCornerShape(cornerRadiusSmall),
                onClick = events.onScanClick,
            ) {
                Icon(
                    imageVector = Icons.Rounded.QrCodeScanner,
                    contentDescription = null,
                    modifier = Modifier.size(iconSize)
                )
            }
        }
        // Takes the remaining free space so the Add button sits after it, at the end of the
        // content.
        Spacer(Modifier.weight(1f))
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(sidePadding),
            shape = RoundedCornerShape(cornerRadiusSmall),
            onClick = {
                focusManager.clearFocus()
                events.onSubmitClick()
            },
        ) {
            Text(text = stringResource(R.string.add))
        }
    }
}

@Composable
private fun Preview() {
    // Holds state locally so the preview field is editable. Only the username callback is wired;
    // the others keep their no-op defaults.
    var state by remember { mutableStateOf(DistributorAddDistributorState()) }
    val events = InputEvent(
        onEnteredUsername = { state = state.copy(username = it) }
    )
    PreviewBox {
        CompositionLocalProvider(LocalEvents provides events) {
            Content(state)
        }
    }
}

private val LocalEvents = compositionLocalOf<InputEvent> {
    error("No InputEvents Provided")
}

/**
 * Every callback defaults to a no-op, so callers such as Preview can supply only the ones they
 * need.
 */
private data class InputEvent(
    val onBackClick: () -> Unit = {},
    val onEnteredUsername: (String) -> Unit = {},
    val onScanClick: () -> Unit = {},
    val onSubmitClick: () -> Unit = {}
)
