/*
 * Shows a summary of a ticket event that is being created (quota, organisation, event details,
 * each date range and the total amount due) and lets the user submit it. CreateTicketPreviewScreen
 * gets the view model through Hilt, reads its state, and wraps the two user actions in a
 * PreviewInputEvent that it publishes through the LocalEvents composition local. Content draws
 * only from the state it is passed and reads its callbacks from LocalEvents, so it must run inside
 * a provider of that local. The create button sends Submit to the view model. When the state
 * reports spayNotInstall, a dialog offers to open a store listing, and cancelling it sends
 * OnCloseSPAYDialog.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PopupDialog
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceExtraLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.CreateTicketEventInputEvent
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.CreateTicketEventState
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.CreateTicketEventViewModel

/**
 * Composition local that carries the screen's callbacks down to Content, so they do not have to be
 * passed as parameters. It has no usable default: reading it outside a CompositionLocalProvider
 * throws at composition time with this message. Both CreateTicketPreviewScreen and Preview
 * therefore wrap Content in a provider.
 */
private val LocalEvents = compositionLocalOf<PreviewInputEvent> {
    error("No InputEvents Provided")
}

/**
 * Entry point that connects the view model to the stateless Content. By default the model comes
 * from hiltViewModel(), so it is scoped to the current navigation entry or host. A caller can pass
 * a model in place of that default.
 */
@Composable
fun CreateTicketPreviewScreen(
    model: CreateTicketEventViewModel = hiltViewModel()
) {
    // Delegating with "by" reads the State value during composition, so this function recomposes
    // whenever the view model replaces its state.
    val state by model.state
    // Captured here so Submit can carry the Context into the view model.
    val context = LocalContext.current

    // Each lambda is remembered with its captured values as keys, so recompositions reuse the same
    // lambda instance. It is rebuilt only when the model changes, or for the submit action when
    // the context changes. This keeps the callbacks stable for the children that receive them.
    val inputEvents = PreviewInputEvent(
        onSPAYDialogDismiss = remember(model) {
            { model.onEvent(CreateTicketEventInputEvent.OnCloseSPAYDialog) }
        },
        onCreateEventClick = remember(model, context) {
            { model.onEvent(CreateTicketEventInputEvent.Submit(context)) }
        }
    )

    // Publishes the callbacks for everything composed inside this block; Content reads them back
    // through LocalEvents.current.
    CompositionLocalProvider(
        LocalEvents provides inputEvents
    ) {
        Content(
            state = state
        )
    }
}

/**
 * Stateless layout for the preview. It reads every field from the given state and every action
 * from LocalEvents, which lets Preview drive it without a view model.
 */
@Composable
private fun Content(
    state: CreateTicketEventState
) {
    // Throws if no provider wraps this call; see LocalEvents.
    val events = LocalEvents.current
    // Needed only by the store-redirect action of the dialog below, which launches an activity
    // from this Context.
    val context = LocalContext.current

    // The dialog is part of the composition only while the flag is true. Dismissing it calls into
    // the view model, which is expected to clear the flag and so remove the dialog on the next
    // recomposition.
    if (state.spayNotInstall) {
        PopupDialog(
            dismissText = stringResource(id = R.string.cancel),
            onDismiss = events.onSPAYDialogDismiss,
            confirmText = stringResource(id = R.string.ok),
            onConfirm = remember(context) {
                { // Handle Spay app not installed
                    // First tries the market: URI scheme, which opens the listing in an installed
                    // store app.
                    try {
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=my.gov.sarawak.paybills")
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        // Reached when no activity can handle the market: scheme. It retries with
                        // the https form of the same listing, which a browser can open.
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=my.gov.sarawak.paybills")
                            )
                        )
                    }
                }
            },
            content = {}
        )
    }

    // The whole form is blurred while the state reports isLoading, with blur and unBlur coming
    // from the theme. It is also made vertically scrollable, because the content can be longer
    // than the screen.
    Column(
        modifier = Modifier
            .blur(if(state.isLoading) blur else unBlur)
            .verticalScroll(rememberScrollState())
    ) {
        // The sections below repeat one pattern: a centred bold title, then bold label texts each
        // followed by the plain state value, separated by spaceMedium spacers and by dividers
        // between sections.
        Spacer(modifier = Modifier.height(spaceMedium))

        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = stringResource(id = R.string.quota_selection),
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = stringResource(id = R.string.number_of_ticket),
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Bold
        )
        // The value is shown as given by the state, with no formatting here; the same holds for
        // each of the plain value texts in this column.
        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = state.ticket,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = stringResource(id = R.string.number_of_distributor),
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Bold
        )
        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = state.distributor,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = stringResource(id = R.string.feature_plan),
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Bold
        )
        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = state.featurePlan,
            style = MaterialTheme.typography.bodyLarge
        )

        // The vertical padding on the divider supplies the gap on both sides of it, so no extra
        // Spacer is used around section breaks.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = spaceMedium)
        )

        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = stringResource(id = R.string.organisation_info),
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = stringResource(id = R.string.organisation_name),
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Bold
        )
        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = state.organisationName,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = stringResource(id = R.string.address),
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Bold
        )
        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = state.address,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = stringResource(id = R.string.contact_person),
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Bold
        )
        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = state.contactPerson,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = stringResource(id = R.string.organisation_email),
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Bold
        )
        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = state.organisationEmail,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = stringResource(id = R.string.organisation_phone_no),
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Bold
        )
        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = state.organisationPhoneNo,
            style = MaterialTheme.typography.bodyLarge
        )

        HorizontalDivider(
            modifier = Modifier.padding(vertical = spaceMedium)
        )

        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = stringResource(id = R.string.event_info),
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = stringResource(id = R.string.event_name),
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Bold
        )
        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = state.eventName,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = stringResource(id = R.string.location),
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Bold
        )
        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = state.location,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = stringResource(id = R.string.tagline),
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Bold
        )
        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = state.tagline,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = stringResource(id = R.string.description),
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Bold
        )
        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = state.description,
            style = MaterialTheme.typography.bodyLarge
        )

        HorizontalDivider(
            modifier = Modifier.padding(vertical = spaceMedium)
        )

        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = stringResource(id = R.string.event_dates),
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold
        )

        // One card is emitted for each entry in eventDates, in list order. An empty list leaves
        // only the section title with nothing under it.
        state.eventDates.forEach {
            // Square-cornered card with a translucent grey fill and a translucent grey 1 dp
            // border, spanning the full width without the side padding the text rows use.
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = primaryAccentGreyColor.copy(alpha = 0.1f)
                ),
                shape = RectangleShape,
                border = BorderStroke(1.dp, quaternaryGreyColor.copy(alpha = 0.49f))
            ) {
                // Two equal-weight columns split the row in half: the start date and time on the
                // left, the end date and time on the right.
                Row(
                    modifier = Modifier.padding(sidePaddingSmall)
                ) {
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        // The date string is handed to CommonUtils.formatDateTime with its input
                        // pattern yyyy-MM-dd and the display pattern dd MMM yyyy. The time below
                        // it is shown exactly as stored.
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = CommonUtils.formatDateTime(
                                date = it.startDate,
                                format = "yyyy-MM-dd",
                                targetFormat = "dd MMM yyyy"
                            ),
                            style = MaterialTheme.typography.bodyLarge,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = it.startTime,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                    // Mirrors the left column for the end of the range, using the same date
                    // patterns.
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = CommonUtils.formatDateTime(
                                date = it.endDate,
                                format = "yyyy-MM-dd",
                                targetFormat = "dd MMM yyyy"
                            ),
                            style = MaterialTheme.typography.bodyLarge,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = it.endTime,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
            }
        }

        HorizontalDivider(
            modifier = Modifier.padding(vertical = spaceMedium)
        )

        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = stringResource(id = R.string.total_amount_due),
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold
        )
        // The amount is a String from the state and is shown as is, in the larger displaySmall
        // style so it stands out as the figure being paid.
        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            text = state.totalAmount,
            style = MaterialTheme.typography.displaySmall,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(spaceExtraLarge))

        // Logo and label row for the payment method. The text takes the remaining width beside the
        // fixed 80 dp image.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(
                    id = R.drawable.spay_logo
                ),
                contentDescription = stringResource(id = R.string.spay),
                modifier = Modifier.size(80.dp)
            )
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.pay_via_spay),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )
        }

        // The onClick wrapper is remembered against the events instance, so it is rebuilt whenever
        // a new events object is provided. Pressing it sends Submit through the view model; the
        // result can include setting spayNotInstall, which shows the dialog above.
        Button(
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding, vertical = spaceMedium),
            onClick = remember(events) { { events.onCreateEventClick() } },
            shape = RoundedCornerShape(cornerRadiusSmall)
        ) {
            // This label is a literal string, while the other texts on the screen come from string
            // resources.
            Text(text = "CREATE EVENT")
        }
    }
}

/**
 * Design-time preview that renders Content inside PreviewBox.
 */
@Preview
@Composable
private fun Preview() {
    // The state is built from the CreateTicketEventState defaults. Holding it in mutableStateOf
    // means changing it would recompose the preview.
    val state = remember {
        mutableStateOf(
            CreateTicketEventState()
        )
    }

    PreviewBox {
        // A PreviewInputEvent built with no arguments satisfies LocalEvents, so Content does not
        // throw. Its callbacks come from the class defaults rather than from a view model.
        CompositionLocalProvider(
            LocalEvents provides PreviewInputEvent()
        ) {
            Content(
                state = state.value
            )
        }
    }
}
