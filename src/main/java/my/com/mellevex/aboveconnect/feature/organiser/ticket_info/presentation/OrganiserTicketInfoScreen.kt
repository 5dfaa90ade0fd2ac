/*
 * Shows the details of one ticket and, when the ticket is available, a card for selling it to a
 * buyer. The screen passes the raw event and ticket JSON strings to OrganiserTicketInfoViewModel
 * in a LoadData event, then draws whatever the view model's state holds: cover photo, name, type,
 * tag, status and sale details. Results come back as one-shot events on the view model's channel
 * (snackbar, expired session, successful sale), and the screen turns them into snackbars and
 * navigation. A QR scan started from the sell card returns through SharedViewModel's channel and
 * is handled as if the buyer's username had been typed. Typing, scanning and the SELL button all
 * reach the view model only through onEvent.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_info.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BrokenImage
import androidx.compose.material.icons.outlined.CropFree
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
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
import java.util.Locale
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quinaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.successColor
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.Screen

/**
 * Both view models default to hiltViewModel(). eventJson and ticketJson are passed through
 * unparsed, and either may be null; what the view model does with them decides what appears. navTo
 * takes a destination and a flag: this screen passes true only when going to the login screen and
 * false for the photo and scan screens.
 */
@Composable
fun OrganiserTicketInfoScreen(
    sharedViewModel: SharedViewModel = hiltViewModel(),
    viewModel: OrganiserTicketInfoViewModel = hiltViewModel(),
    eventJson: String?,
    ticketJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit,
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // The state object is kept as is, and every read below goes through state.value, so each part
    // of the layout picks up new view model state when it is recomposed.
    val state = viewModel.state

    // Keyed on the context, this effect runs once when the screen enters composition and starts
    // again only if the context changes. Its three child coroutines run side by side and are
    // cancelled together when the screen leaves composition.
    LaunchedEffect(context) {
        // This is the only place LoadData is sent, so the fields below stay empty until the view
        // model has handled it.
        launch {
            viewModel.onEvent(
                event = OrganiserTicketInfoEvent.LoadData(
                    eventJson = eventJson,
                    ticketJson = ticketJson
                )
            )
        }

        // Listens for the view model's result events for as long as the effect is active. Messages
        // arrive unresolved and are turned into strings with the current context.
        launch {
            viewModel.channel.collect { event ->
                when (event) {
                    is OrganiserTicketInfoViewModel.ResultEvent.ShowSnackbar -> {
                        viewModel.showSnackbar(
                            message = event.message.asString(context)
                        )
                    }

                    is OrganiserTicketInfoViewModel.ResultEvent.SessionExpired -> {
                        // The message is shown before the navigation call, so the user sees why
                        // they are being sent to the login screen.
                        viewModel.showSnackbar(
                            message = event.message.asString(context)
                        )
                        navTo(Screen.LoginScreen, true)
                    }

                    is OrganiserTicketInfoViewModel.ResultEvent.SubmitSuccess -> {
                        // After a successful sale the screen shows the message and then closes
                        // itself with popBackStack, returning to whatever was underneath.
                        viewModel.showSnackbar(
                            message = event.message.asString(context)
                        )

                        popBackStack()
                    }
                }
            }
        }

        // A scanned code reaches this screen through the shared view model's channel and not
        // through navigation arguments. That is why the scan button below only navigates and
        // ignores any return value.
        launch {
            sharedViewModel.channel.collect { event ->
                when (event) {
                    is SharedViewModel.ResultEvent.ScanQRCode -> {
                        // The raw QR content is sent as a typed username, so a scan replaces
                        // whatever is in the buyer field. All other shared events are ignored
                        // here.
                        viewModel.onEvent(OrganiserTicketInfoEvent.EnteredRecipientUsername(event.qrCode))
                    }

                    else -> Unit
                }
            }
        }
    }

    ScreenBox(
        title = stringResource(R.string.ticket_info),
        onBackPress = popBackStack,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Ticket Photo
        Box(
            modifier = Modifier
                .background(cardGradient)
                .clickable {
                    // Tapping the photo area does nothing until a ticket with a cover photo URL is
                    // in state. The URL is read again from state.value inside the call, right
                    // after the null check.
                    if (state.value.ticket?.coverPhotoUrl != null) {
                        navTo(
                            Screen.PhotoScreen(state.value.ticket!!.coverPhotoUrl),
                            false
                        )
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            // Both image layers turn off Coil's memory and disk caches, so each one loads the URL
            // on its own every time it is requested. This bottom layer fills the 200dp area
            // blurred and cropped, and it has no loading or error slot.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(context)
                    .data(state.value.ticket?.coverPhotoUrl)
                    .diskCachePolicy(CachePolicy.DISABLED)
                    .memoryCachePolicy(CachePolicy.DISABLED)
                    .build(),
                contentDescription = stringResource(id = R.string.ticket_photo),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .blur(blur),
                contentScale = ContentScale.Crop
            )

            // Drawn over the blurred copy at the same width and height, this is the sharp image.
            // Its loading and error slots show a spinner or a broken-image icon, so while that
            // happens only the blurred layer fills the area behind them.
            SubcomposeAsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                model = ImageRequest.Builder(context)
                    .data(state.value.ticket?.coverPhotoUrl)
                    .diskCachePolicy(CachePolicy.DISABLED)
                    .memoryCachePolicy(CachePolicy.DISABLED)
                    .build(),
                contentDescription = stringResource(id = R.string.ticket_photo),
                loading = {
                    CircularProgressIndicator()
                },
                error = {
                    Icon(
                        imageVector = Icons.Outlined.BrokenImage,
                        contentDescription = null
                    )
                },
                contentScale = ContentScale.Crop
            )
        }

        // Ticket Name
        DataText(
            modifier = Modifier
                .padding(top = spaceMedium)
                .padding(horizontal = sidePaddingSmall),
            text = state.value.name,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displaySmall
        )

        Spacer(modifier = Modifier.height(spaceSmall))

        // Ticket Type
        DataText(
            modifier = Modifier
                .padding(horizontal = sidePaddingSmall),
            text = state.value.type,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )

        Spacer(modifier = Modifier.height(spaceSmall))

        // Ticket Tag
        DataText(
            modifier = Modifier
                .padding(horizontal = sidePaddingSmall),
            text = state.value.tag,
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )

        // The status text below is coloured by an uppercase form made with Locale.ROOT, so it does
        // not depend on the device language. For example "sold" becomes "SOLD" and takes the error
        // colour, "Available" takes successColor, and null or any other value takes onSurface.
        Spacer(modifier = Modifier.height(spaceSmall))

        // Ticket Status
        DataText(
            modifier = Modifier
                .padding(horizontal = sidePaddingSmall),
            text = state.value.status,
            color = when (state.value.status?.uppercase(Locale.ROOT)) {
                "AVAILABLE" -> successColor
                "SOLD" -> MaterialTheme.colorScheme.error
                else -> MaterialTheme.colorScheme.onSurface
            },
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )

        Spacer(modifier = Modifier.height(spaceLarge))

        // Ticket Sold By
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = stringResource(id = R.string.sold_by),
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge
        )

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = state.value.soldBy,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        // Ticket Purchased By
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = stringResource(id = R.string.purchased_by),
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge
        )

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = state.value.purchasedBy,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        // Ticket Purchased Date
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = stringResource(id = R.string.purchased_date),
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge
        )

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = state.value.purchasedDate,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )

        // This visibility check reads ticket.status, while the status text above reads
        // state.value.status. The card shows only for a loaded ticket whose status matches
        // "AVAILABLE" in any case, and it animates in or out when that changes. A null ticket
        // keeps it hidden.
        AnimatedVisibility(
            visible = state.value.ticket?.status?.uppercase(Locale.ROOT) == "AVAILABLE"
        ) {
            Card(
                modifier = Modifier
                    .padding(sidePaddingSmall),
                shape = RoundedCornerShape(cornerRadiusMedium),
                colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                border = BorderStroke(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.35f)
                )
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        modifier = Modifier.padding(spaceMedium),
                        text = stringResource(R.string.sell_ticket),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge
                    )

                    Spacer(modifier = Modifier.height(spaceMedium))

                    // IntrinsicSize.Min sets the row's height from the minimum intrinsic heights
                    // of its children, and the scan button fills 70% of it. For example, if the
                    // text field needs 80dp the button gets 56dp. Bottom alignment keeps the
                    // button level with the lower edge of the field.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Min)
                            .padding(horizontal = spaceMedium),
                        horizontalArrangement = Arrangement.spacedBy(spaceMedium),
                        verticalAlignment = Alignment.Bottom
                    ) {
                        // The field shows the username from state, not a local copy, so each
                        // keystroke goes through EnteredRecipientUsername and only appears once
                        // state is updated. The error text comes from
                        // state.value.targetUserNameError. Done clears focus and sends no event.
                        StandardTextField(
                            modifier = Modifier
                                .weight(1f),
                            text = state.value.targetUserName,
                            label = stringResource(R.string.buyer_username),
                            error = state.value.targetUserNameError.asString(),
                            imeAction = ImeAction.Done,
                            onDone = {
                                focusManager.clearFocus()
                            },
                            onValueChange = {
                                viewModel.onEvent(
                                    event = OrganiserTicketInfoEvent.EnteredRecipientUsername(it)
                                )
                            }
                        )

                        // Opens the scan screen with a purpose string from resources. The scanned
                        // value comes back through the shared channel handled in the effect above.
                        Button(
                            modifier = Modifier
                                .fillMaxHeight(0.7f),
                            onClick = {
                                val purpose = context.getString(R.string.scan_buyer)

                                navTo(Screen.Scan(purpose), false)
                            },
                            shape = RoundedCornerShape(cornerRadiusSmall)
                        ) {
                            Icon(
                                imageVector = Icons.Outlined.CropFree,
                                contentDescription = null
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(spaceMedium))

                    // Sell Button
                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(spaceMedium),
                        onClick = {
                            viewModel.onEvent(
                                event = OrganiserTicketInfoEvent.SellTicket
                            )
                        },
                        shape = RoundedCornerShape(cornerRadiusSmall)
                    ) {
                        // The SELL label is a literal and is not taken from string resources,
                        // unlike the card title. The SellTicket event it sends has no arguments,
                        // so the sale has to use what the view model already holds, such as the
                        // username from earlier EnteredRecipientUsername events.
                        Text(
                            text = "SELL",
                            style = MaterialTheme.typography.titleLarge
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview draws only an empty PreviewBox and none of the screen itself.
    PreviewBox {

    }
}
