/*
 * Shows a distributor one ticket and lets them sell it to a buyer named by typing or by a scan.
 * DistributorTicketInfoScreen takes its state from DistributorTicketInfoViewModel and gathers its
 * navigation and view-model callbacks into an InputEvent. It publishes that InputEvent through
 * LocalEvents and renders Content, which reads the callbacks back from that local instead of
 * taking them as parameters, so Content must be composed inside a provider. On entry, the screen
 * sends the event and ticket JSON to the view model for loading and starts two collectors. One of
 * them passes the shared view model's scan results on to the ticket view model.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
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
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quinaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.successColor
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen

/**
 * Entry composable for the screen; eventJson and ticketJson are handed unchanged to the view model
 * in a LoadData event, and both view models default to Hilt-provided instances.
 */
@Composable
fun DistributorTicketInfoScreen(
    sharedViewModel: SharedViewModel = hiltViewModel(),
    viewModel: DistributorTicketInfoViewModel = hiltViewModel(),
    eventJson: String,
    ticketJson: String,
) {
    // Used both as the LaunchedEffect key and to resolve the scan screen title at click time.
    val context = LocalContext.current
    // Navigation helper read from the CommonUtils.LocalNavUtils composition local, used for back,
    // photo and scan navigation.
    val navUtils = CommonUtils.LocalNavUtils.current
    // Delegated read of the view model's state, so each access, including those inside the
    // callbacks below, gets the value current at that moment rather than the value at composition.
    val state by viewModel.state

    // Rebuilt on every recomposition; the photo, scan and back callbacks go straight to
    // navigation, while username and sell become view-model events.
    val events = InputEvent(
        onBackClick = {
            navUtils.popBackStack()
        },
        onPhotoClick = {
            if (state.ticket?.coverPhotoUrl != null) {
                // The null check just above guards this non-null assertion; with no cover photo
                // URL the click does nothing.
                navUtils.navigateTo(Screen.PhotoScreen(state.ticket!!.coverPhotoUrl))
            }
        },
        onUsernameChange = { username ->
            viewModel.onEvent(DistributorTicketInfoEvent.EnteredRecipientUsername(username))
        },
        onScanClick = {
            val title = context.getString(R.string.scan_buyer)
            navUtils.navigateTo(Screen.Scan(title))
        },
        onSellClick = {
            viewModel.onEvent(DistributorTicketInfoEvent.SellTicket)
        },
    )

    // Keyed on the context, so the block runs once when the screen enters composition, not on
    // every recomposition, and restarts only if the context instance changes; all three coroutines
    // are cancelled when the screen leaves composition.
    LaunchedEffect(context) {
        // Loading runs in its own coroutine so that it and the two collectors proceed
        // concurrently.
        launch { viewModel.onEvent(DistributorTicketInfoEvent.LoadData(eventJson, ticketJson)) }
        // Receives the context and the navigation helper so the collector can act on the ticket
        // view model's events outside composition.
        launch { collectTicketInfoEvents(viewModel, context, navUtils) }
        // This passes the shared view model's scan results to the ticket view model.
        launch { collectSharedEvents(sharedViewModel, viewModel) }
    }

    // Makes the callbacks available to Content and everything it composes without passing them
    // down as parameters.
    CompositionLocalProvider(LocalEvents provides events) {
        Content(state = state)
    }
}

/**
 * Has no usable default: reading it outside a provider throws, which is why both the screen and
 * the preview wrap Content in CompositionLocalProvider.
 */
private val LocalEvents = compositionLocalOf<InputEvent> {
    error("No InputEvents Provided")
}

/**
 * Lays out the cover photo, the ticket's name, type, tag and status, then the seller, buyer and
 * purchase date. The selling controls come last and show only for an available ticket. The status
 * text is coloured by its upper-cased value: for example, "sold" becomes "SOLD" and gets the error
 * colour, and a null status gets onSurface.
 */
@Composable
internal fun Content(state: DistributorTicketInfoState) {
    // Throws if no InputEvent has been provided above this point.
    val events = LocalEvents.current
    val context = LocalContext.current
    // Cleared on the Done key and before each button action, so focus leaves the username field
    // before the callback runs.
    val focusManager = LocalFocusManager.current
    // The title bar's back press goes through the same onBackClick callback, which pops the back
    // stack.
    ScreenBox(
        title = stringResource(R.string.ticket_info),
        onBackPress = events.onBackClick,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Box(
                modifier = Modifier
                    .background(cardGradient)
                    .clickable { events.onPhotoClick() },
                contentAlignment = Alignment.TopStart,
            ) {
                // Background layer: the cover photo, cropped to fill the 200dp box and blurred.
                // With both caches disabled, each composition loads the image from its source
                // again.
                SubcomposeAsyncImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp)
                        .blur(blur),
                    model = ImageRequest.Builder(context)
                        .data(state.ticket?.coverPhotoUrl)
                        .diskCachePolicy(CachePolicy.DISABLED)
                        .memoryCachePolicy(CachePolicy.DISABLED)
                        .build(),
                    contentDescription = stringResource(R.string.ticket_photo),
                    contentScale = ContentScale.Crop,
                )

                // Drawn after the blurred copy, so it sits on top, fitted so the whole photo shows
                // over its blurred background; only this layer shows a spinner while loading and a
                // warning icon on failure.
                SubcomposeAsyncImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                    model = ImageRequest.Builder(context)
                        .data(state.ticket?.coverPhotoUrl)
                        .diskCachePolicy(CachePolicy.DISABLED)
                        .memoryCachePolicy(CachePolicy.DISABLED)
                        .build(),
                    contentDescription = stringResource(R.string.ticket_photo),
                    loading = {
                        CircularProgressIndicator()
                    },
                    error = {
                        Icon(
                            imageVector = Icons.Default.Warning,
                            contentDescription = null,
                        )
                    },
                    contentScale = ContentScale.Fit,
                )
            }

            DataText(
                modifier = Modifier
                    .padding(top = spaceMedium)
                    .padding(horizontal = sidePaddingSmall),
                text = state.name,
                style = MaterialTheme.typography.displaySmall,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
            )

            Spacer(Modifier.height(spaceSmall))

            DataText(
                modifier = Modifier
                    .padding(horizontal = sidePaddingSmall),
                text = state.type,
                style = MaterialTheme.typography.titleLarge,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
            )

            Spacer(Modifier.height(spaceSmall))

            DataText(
                modifier = Modifier
                    .padding(horizontal = sidePaddingSmall),
                text = state.tag,
                style = MaterialTheme.typography.titleLarge,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.primary,
            )

            Spacer(Modifier.height(spaceSmall))

            DataText(
                modifier = Modifier
                    .padding(horizontal = sidePaddingSmall),
                text = state.status,
                style = MaterialTheme.typography.headlineSmall,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                color = when (state.status?.uppercase()) {
                    "AVAILABLE" -> successColor
                    "SOLD" -> MaterialTheme.colorScheme.error
                    else -> MaterialTheme.colorScheme.onSurface
                },
            )

            Spacer(Modifier.height(spaceLarge))

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                text = stringResource(R.string.sold_by),
                style = MaterialTheme.typography.bodyLarge,
                color = quinaryGreyColor,
            )

            DataText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                text = state.soldBy,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurface,
            )

            Spacer(Modifier.height(spaceMedium))

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                text = stringResource(R.string.purchased_by),
                style = MaterialTheme.typography.bodyLarge,
                color = quinaryGreyColor,
            )

            DataText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                text = state.purchasedBy,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurface,
            )

            Spacer(Modifier.height(spaceMedium))

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                text = stringResource(R.string.purchased_date),
                style = MaterialTheme.typography.bodyLarge,
                color = quinaryGreyColor,
            )

            DataText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                text = state.purchasedDate,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurface,
            )

            val status = state.ticket?.status?.uppercase()

            // Selling controls are only offered while the ticket is still available
            AnimatedVisibility(status == "AVAILABLE") {
                // Visibility depends on state.ticket?.status compared case-insensitively with
                // "AVAILABLE", not on the displayed status text; a null ticket hides the controls.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePaddingSmall),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Placed inside the animated column, so this gap appears and disappears
                    // together with the selling controls.
                    Spacer(Modifier.height(spaceMedium))

                    // The buyer is typed here or filled in by a scan; Sell sends the ticket to them.
                    StandardTextField(
                        modifier = Modifier.fillMaxWidth(),
                        text = state.targetUserName,
                        label = stringResource(R.string.buyer_username),
                        error = state.targetUserNameError.asString(),
                        imeAction = ImeAction.Done,
                        onDone = { focusManager.clearFocus() },
                        onValueChange = events.onUsernameChange,
                    )

                    // Clears focus first, then dispatches SellTicket; the buyer name is whatever
                    // state.targetUserName holds at that moment.
                    Button(
                        onClick = {
                            focusManager.clearFocus()
                            events.onSellClick()
                        },
                    ) {
                        // Label for the sell action.
                        Text(text = stringResource(R.string.sell))
                    }

                    // Opens the scan screen titled with the scan_buyer string; the scanned result
                    // returns through the shared view model collector started in the screen's
                    // LaunchedEffect.
                    Button(
                        onClick = {
                            focusManager.clearFocus()
                            events.onScanClick()
                        },
                    ) {
                        // Uses the same string as the scan screen's title.
                        Text(text = stringResource(R.string.scan_buyer))
                    }
                }
            }
        },
    )
}

/**
 * Design-time preview of Content with a default state and no view models.
 */
@Preview
@Composable
private fun Preview() {
    // The state starts from DistributorTicketInfoState() and is never changed, so the preview
    // shows the empty defaults.
    val state by remember {
        mutableStateOf(DistributorTicketInfoState())
    }
    // InputEvent built with all its defaults, so the preview can provide LocalEvents without real
    // navigation or a view model.
    val fakeEvents = InputEvent()

    // PreviewBox wraps the content for design-time rendering.
    PreviewBox {
        // Without this provider, Content would throw when it reads LocalEvents.
        CompositionLocalProvider(LocalEvents provides fakeEvents) {
            // Composes the same Content the real screen uses, here fed the fixed default state.
            Content(state = state)
        }
    }
}
