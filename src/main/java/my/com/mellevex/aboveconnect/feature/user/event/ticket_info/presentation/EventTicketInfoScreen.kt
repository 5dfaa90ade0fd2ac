/*
 * Shows one event ticket and turns the user's actions on it into EventTicketInfoViewModel events.
 * EventTicketInfoScreen builds remembered callbacks, packs them into an InputEvent and provides it
 * through LocalEvents, so Content and the helper classes it calls read callbacks from the
 * composition instead of taking them as parameters. A LaunchedEffect starts three coroutines
 * beside the UI: one loads the ticket from the JSON arguments, one collects results with the
 * navigation utilities, and one watches the shared view model. Sharing runs in a fixed order: the
 * share icon opens the dialog, confirming sends a Share event carrying the graphics layer and the
 * activity launcher, and any activity result closes the dialog again.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.presentation

import android.content.Context

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.PopupDialog
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.QRCard
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quinaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusMedium
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.core.util.navigation.NavUtils

/**
 * Reading this local without a provider throws, so Content must always be composed inside
 * CompositionLocalProvider, as both the screen and the preview do.
 */
private val LocalEvents = compositionLocalOf<InputEvent> { error("No InputEvents Provided") }

@Composable
fun EventTicketInfoScreen(
    sharedViewModel: SharedViewModel = hiltViewModel(),
    viewModel: EventTicketInfoViewModel = hiltViewModel(),
    eventJson: String? = null,
    ticketJson: String? = null
) {
    val context = LocalContext.current
    val utils = CommonUtils.localNavUtils.current
    // The result's code and data are ignored: whether the share activity succeeds or is cancelled,
    // the only effect is hiding the dialog.
    val onResult = remember(viewModel) {
        { _: ActivityResult ->
            viewModel.onEvent(EventTicketInfoEvent.ShowDialog(false))
        }
    }
    // The launcher must be registered during composition, so it is created here and handed to the
    // view model inside the Share event rather than being created there.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        onResult
    )
    // The same layer instance goes both to the dialog's TicketPreviewContent and to the Share
    // event, so both refer to one layer.
    val graphicsLayer = rememberGraphicsLayer()
    // This is the state holder, not a snapshot; reading state.value during composition below makes
    // the screen recompose when the view model replaces it.
    val state = viewModel.state

    // Keyed on context, so the three jobs start once and restart only if the context changes; as
    // children of the effect's scope they are all cancelled when the screen leaves composition.
    LaunchedEffect(context) {
        // showTicketInfo is not a suspend function, so this launch runs it once and finishes,
        // while the other two launches go on until they return or are cancelled.
        launch { showTicketInfo(viewModel, context, eventJson, ticketJson) }
        launch { handleTicketNavigation(viewModel, context, utils) }
        launch { observeSharedViewModel(sharedViewModel, viewModel) }
    }

    // Each callback is remembered with the objects it captures as keys, so its identity stays the
    // same across recompositions unless one of those objects changes.
    val onBackClick: () -> Unit = remember(utils) { { utils.popBackStack() } }
    val onShareClick = remember(viewModel) {
        {
            viewModel.onEvent(EventTicketInfoEvent.ShowDialog(true))
        }
    }
    val onShareDialogDismiss = remember(viewModel) {
        {
            viewModel.onEvent(EventTicketInfoEvent.ShowDialog(false))
        }
    }
    val onConfirmShareClick = remember(viewModel, context, graphicsLayer, launcher) {
        {
            viewModel.onEvent(EventTicketInfoEvent.Share(context, graphicsLayer, launcher))
        }
    }
    // The key is the state holder and the ticket is read at click time, so the click always sees
    // the latest ticket; when the ticket or its cover photo URL is null, the click does nothing,
    // and that check is what keeps the !! below from throwing.
    val onPhotoClick = remember(utils, state) {
        {
            if (state.value.ticket?.coverPhotoUrl != null) {
                utils.navigateTo(Screen.PhotoScreen(state.value.ticket!!.coverPhotoUrl))
            }
        }
    }
    val onUsernameChanged = remember(viewModel) {
        { it: String ->
            viewModel.onEvent(EventTicketInfoEvent.EnteredRecipientUsername(it))
        }
    }
    val onScanClick = remember(utils, context) {
        {
            // The scan screen receives its title as an already localized string, resolved with the
            // current context at click time.
            utils.navigateTo(Screen.Scan(context.getString(R.string.scan_user)))
        }
    }
    val onTransferClick = remember(viewModel) { { viewModel.onEvent(EventTicketInfoEvent.Transfer) } }

    // The InputEvent is rebuilt on every recomposition, but its members are the remembered lambdas
    // above, so readers see stable callbacks.
    val events = InputEvent(
        onBackClick = onBackClick,
        onShareClick = onShareClick,
        onShareDialogDismiss = onShareDialogDismiss,
        onConfirmShareClick = onConfirmShareClick,
        onPhotoClick = onPhotoClick,
        onEnteredRecipientUsername = onUsernameChanged,
        onScanClick = onScanClick,
        onTransferTicket = onTransferClick
    )
    CompositionLocalProvider(LocalEvents provides events) {
        // Only the current snapshot is passed down, so Content never reads the view model itself;
        // this is what lets Preview render it with a plain default state.
        Content(graphicsLayer, state.value)
    }
}

@Composable
internal fun Content(graphicsLayer: GraphicsLayer, state: EventTicketInfoState) {
    val events = LocalEvents.current
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    ScreenBox(
        title = stringResource(R.string.ticket_info),
        onBackPress = events.onBackClick,
        backIcon = Pair(painterResource(R.drawable.icon_share), events.onShareClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The dialog needs both conditions: with no loaded ticket it stays hidden even when
        // isDialogVisible is true.
        state.ticket?.let {
            if (state.isDialogVisible) {
                PopupDialog(
                    onDismiss = events.onShareDialogDismiss,
                    confirmText = stringResource(R.string.share),
                    onConfirm = events.onConfirmShareClick,
                    dismissText = stringResource(R.string.cancel),
                    // A lambda, so the call goes to the class's own invoke.
                    content = { TicketPreviewContent(state, graphicsLayer)() }
                )
            }
        }

        // Tapping anywhere on the header, blurred backdrop included, goes through onPhotoClick,
        // which opens the ticket's coverPhotoUrl and not ticketPhotoUrl, the value both images
        // load.
        Box(
            modifier = Modifier
                .background(cardGradient)
                .clickable {
                    events.onPhotoClick()
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The first image is the blurred backdrop; the second, declared later in the Box,
            // draws on top of it at the same 200 dp height.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(context)
                    .data(state.ticketPhotoUrl)
                    .build(),
                contentDescription = stringResource(R.string.ticket_photo),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .blur(blur),
                contentScale = ContentScale.Crop
            )
            // While this sharp copy loads, a spinner is centred over the backdrop; on error an
            // empty Box is drawn in its place.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(context)
                    .data(state.ticketPhotoUrl)
                    .build(),
                contentDescription = stringResource(R.string.ticket_photo),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                loading = { CircularProgressIndicator(modifier = Modifier.align(Alignment.Center)) },
                error = { Box(modifier = Modifier.fillMaxSize()) },
                contentScale = ContentScale.Crop
            )
        }

        QRCard(
            modifier = Modifier
                .padding(top = spaceMedium)
                .padding(horizontal = sidePadding),
            url = state.qrCodeUrl
        )

        // A null scannedCount is formatted into the string resource as an empty string, so the
        // label still shows without a number.
        DataText(
            modifier = Modifier
                .padding(horizontal = sidePaddingSmall, vertical = spaceMedium),
            text = stringResource(R.string.scanned, state.scannedCount ?: ""),
            style = MaterialTheme.typography.bodyLarge
        )
        // The fields here are read straight from the state, so with the preview's default state
        // they show whatever defaults EventTicketInfoState holds.
        DataText(
            modifier = Modifier.padding(horizontal = sidePaddingSmall),
            text = state.name,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displaySmall
        )
        Spacer(modifier = Modifier.height(spaceSmall))
        DataText(
            modifier = Modifier.padding(horizontal = sidePaddingSmall),
            text = state.type,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(spaceSmall))
        DataText(
            modifier = Modifier.padding(horizontal = sidePaddingSmall),
            text = state.tag,
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )
        Spacer(modifier = Modifier.height(spaceLarge))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = stringResource(R.string.sold_by),
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge
        )
        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = state.soldBy,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.height(spaceMedium))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = stringResource(R.string.purchased_by),
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge
        )
        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = state.purchasedBy,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.height(spaceMedium))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = stringResource(R.string.purchased_date),
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge
        )
        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = state.purchasedDate,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.height(spaceMedium))
        // The transfer section is built only for tickets that are not expired; for expired ones
        // the card and its input are left out entirely.
        if (state.isExpired.not()) {
            Card(
                modifier = Modifier
                    .padding(sidePaddingSmall),
                shape = RoundedCornerShape(cornerRadiusMedium),
                colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.35f))
            ) {
                // TicketTransferContent is built with the events, state and focus manager and then
                // invoked with the Card's column scope as its argument, so its content lays out
                // inside this card.
                TicketTransferContent(events, state, focusManager)(this)
            }
        }
    }
}

// The screen's three jobs, each run by the action or observer class beside this file.
private fun showTicketInfo(
    viewModel: EventTicketInfoViewModel,
    context: Context,
    eventJson: String?,
    ticketJson: String?
) = LoadTicketDataAction(viewModel, context, eventJson, ticketJson)()

/**
 * A suspend function, so it runs inside the launch in the screen's LaunchedEffect and is cancelled
 * with it.
 */
private suspend fun handleTicketNavigation(
    viewModel: EventTicketInfoViewModel,
    context: Context,
    navUtils: NavUtils
) = CollectTicketResultsAction(viewModel, context, navUtils)()

/**
 * coroutineScope gives the observer a scope and does not return until every coroutine started
 * inside it has finished, so this launch stays active as long as that work runs.
 */
private suspend fun observeSharedViewModel(
    sharedViewModel: SharedViewModel,
    viewModel: EventTicketInfoViewModel
) = coroutineScope { with(TicketScanObserver(sharedViewModel, viewModel)) { observe() } }

@Preview
@Composable
private fun Preview() {
    // A default state with an empty InputEvent lets Content render without a view model or
    // navigation; its callbacks come from InputEvent's own default arguments.
    val state by remember { mutableStateOf(EventTicketInfoState()) }
    val graphicsLayer = rememberGraphicsLayer()
    val events = InputEvent()
    PreviewBox {
        CompositionLocalProvider(LocalEvents provides events) {
            Content(graphicsLayer, state)
        }
    }
}
