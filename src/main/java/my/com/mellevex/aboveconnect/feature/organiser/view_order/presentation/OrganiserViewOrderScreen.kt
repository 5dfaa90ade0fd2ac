/*
 * Shows one order as a read-only document and lets the user start payment for it when the order is
 * not marked paid. The composable sends the raw event and order JSON strings to the view model
 * once, then renders every field from the view model's state, which it reads again on each
 * recomposition. Side effects flow back through the view model's channel, which a
 * ResultEventCollector handles together with the context and the navTo callback. A spayNotInstall
 * flag in the state opens a dialog that sends the user to an app store page, and the pay button
 * hands the context to the view model through a Submit event.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_order.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.PopupDialog
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceVerySmall
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.R

/**
 * The viewModel parameter defaults to a Hilt-provided instance, so callers normally pass only the
 * two JSON strings and the navigation callbacks. Either JSON string may be null; they are
 * forwarded unchanged and parsed nowhere in this function.
 */
@Composable
fun OrganiserViewOrderScreen(
    viewModel: OrganiserViewOrderViewModel = hiltViewModel(),
    eventJson: String?,
    orderJson: String?,
    popBackStack: () -> Unit,
    navTo: (route: Screen, pop: Boolean, inclusive: Boolean) -> Unit
) {

    // The context is read here so the store intent, the clipboard copy, the Submit event and the
    // result collector all use the same context.
    val context = LocalContext.current
    // Every state field below is read through state.value inside composition, so a change to the
    // view model's state recomposes the parts that read it.
    val state = viewModel.state

    // Keyed on context, so this block runs once when the screen enters composition and runs again
    // only if the context changes, for example after an activity recreation.
    LaunchedEffect(context) {
        // LoadData has to be sent before the collect call below, because collect suspends for as
        // long as this effect stays active and nothing placed after it would run.
        viewModel.onEvent(
            OrganiserViewOrderEvent.LoadData(
                eventJson = eventJson,
                orderJson = orderJson
            )
        )

        // Collection lasts until the effect is cancelled when the screen leaves composition, so
        // channel events are handled only while this screen is shown.
        viewModel.channel.collect(
            ResultEventCollector(
                viewModel,
                context,
                navTo
            )
        )
    }

    // The dialog is part of composition only while this flag is true, so only the view model can
    // hide it by clearing the flag.
    if (state.value.spayNotInstall) {
        val cancel = stringResource(R.string.cancel)
        val ok = stringResource(R.string.ok)
        // Dismissing sends OnCloseSpayDialog. onConfirm sends no event, so confirming leaves the
        // flag as it is and only launches the store intent.
        PopupDialog(
            onDismiss = {
                viewModel.onEvent(OrganiserViewOrderEvent.OnCloseSpayDialog)
            },
            confirmText = ok,
            onConfirm = {
                try {
                    // A market: URI needs an installed app that handles it. When no such app
                    // exists, startActivity throws ActivityNotFoundException and the catch block
                    // below opens the https form of the same store page instead.
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=my.gov.sarawak.paybills")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    // No store app installed, open the store page in a browser instead
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=my.gov.sarawak.paybills")
                        )
                    )
                }
            },
            dismissText = cancel
        ) {
            // This is the dialog's body slot, which holds the explanatory message placed between
            // the dialog's buttons.
            Text(text = stringResource(R.string.spay_not_installed))
        }
    }

    // onBackPress pops the back stack directly and sends no event to the view model.
    ScreenBox(
        title = stringResource(R.string.order_document),
        onBackPress = popBackStack
    ) {
        // The whole document sits on a white column whose children are centred horizontally.
        // Sections are separated by dividers, and inside each section a label Row is followed by
        // value Rows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White)
                .padding(vertical = spaceMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This header block comes first and holds the event name, then the order time, the
            // total and the status, each centred.
            DataText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                text = state.value.eventName,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(modifier = Modifier.height(spaceMedium))
            DataText(
                modifier = Modifier
                    .padding(horizontal = sidePaddingSmall),
                text = state.value.orderDateTime,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(modifier = Modifier.height(spaceMedium))
            // The total uses the displaySmall style, which makes it the largest text on the
            // screen.
            DataText(
                modifier = Modifier
                    .padding(horizontal = sidePaddingSmall),
                text = state.value.totalAmount,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displaySmall
            )
            Spacer(modifier = Modifier.height(spaceMedium))
            // The same status string also decides, further down, whether the pay button is shown.
            DataText(
                modifier = Modifier
                    .padding(horizontal = sidePaddingSmall),
                text = state.value.status,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
            // Every divider uses the same 1.dp line with 49% alpha grey. Its vertical padding
            // gives the spaceMedium gap above and below each section.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spaceMedium),
                thickness = 1.dp,
                color = quaternaryGreyColor.copy(alpha = 0.49f)
            )
            // The event type is uppercased before it is compared, so a type of "token" or "Token"
            // shows this section. A null event or a null eventType gives null, which never equals
            // the string, so the section is hidden.
            if (state.value.event?.eventType?.uppercase() == "TOKEN") {
                Text(
                    text = stringResource(R.string.token),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePaddingSmall),
                    style = MaterialTheme.typography.titleLarge,
                )
                Spacer(modifier = Modifier.height(spaceSmall))
                // Both children of each row have weight 1f, so the label and the value split the
                // row width equally after the spaceSmall gap between them. The value is aligned to
                // the end so amounts line up on the right.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePaddingSmall),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(spaceSmall)
                ) {
                    Text(
                        text = stringResource(R.string.quantity),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyLarge
                    )
                    DataText(
                        modifier = Modifier.weight(1f),
                        text = state.value.tokenQuantity,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.titleLarge,
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePaddingSmall),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(spaceSmall)
                ) {
                    Text(
                        text = stringResource(R.string.amount),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyLarge
                    )
                    DataText(
                        modifier = Modifier.weight(1f),
                        text = state.value.tokenAmount,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
            }
            // This check is independent of the TOKEN check above, so at most one of the two
            // sections can show for a given type. A type of "ticket" shows this block and never
            // shows the merchant section below.
            if (state.value.event?.eventType?.uppercase() == "TICKET") {
                Text(
                    text = stringResource(R.string.ticket),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePaddingSmall),
                    style = MaterialTheme.typography.titleLarge,
                )
                Spacer(modifier = Modifier.height(spaceSmall))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePaddingSmall),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(spaceSmall)
                ) {
                    Text(
                        text = stringResource(R.string.quantity),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyLarge
                    )
                    DataText(
                        modifier = Modifier.weight(1f),
                        text = state.value.ticketQuantity,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePaddingSmall),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(spaceSmall)
                ) {
                    Text(
                        text = stringResource(R.string.amount),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyLarge
                    )
                    DataText(
                        modifier = Modifier.weight(1f),
                        text = state.value.ticketAmount,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
            }
            // The distributor section has no type check, so it is shown for every event, including
            // one whose type is null.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spaceMedium),
                thickness = 1.dp,
                color = quaternaryGreyColor.copy(alpha = 0.49f)
            )
            Text(
                text = stringResource(R.string.distributor),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(modifier = Modifier.height(spaceSmall))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(spaceSmall)
            ) {
                Text(
                    text = stringResource(R.string.quantity),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyLarge
                )
                DataText(
                    modifier = Modifier.weight(1f),
                    text = state.value.distributorQuantity,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.titleLarge
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(spaceSmall)
            ) {
                Text(
                    text = stringResource(R.string.amount),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyLarge
                )
                DataText(
                    modifier = Modifier.weight(1f),
                    text = state.value.distributorAmount,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.titleLarge
                )
            }
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spaceMedium),
                thickness = 1.dp,
                color = quaternaryGreyColor.copy(alpha = 0.49f)
            )
            // The merchant section carries its own closing divider inside the condition. When the
            // type is not TOKEN, the screen therefore goes straight from the distributor divider
            // to the feature plan with no doubled line.
            if (state.value.event?.eventType?.uppercase() == "TOKEN") {
                Text(
                    text = stringResource(R.string.merchant),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePaddingSmall),
                    style = MaterialTheme.typography.titleLarge,
                )
                Spacer(modifier = Modifier.height(spaceSmall))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePaddingSmall),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(spaceSmall)
                ) {
                    Text(
                        text = stringResource(R.string.quantity),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyLarge
                    )
                    DataText(
                        modifier = Modifier.weight(1f),
                        text = state.value.merchantQuantity,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePaddingSmall),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(spaceSmall)
                ) {
                    Text(
                        text = stringResource(R.string.amount),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyLarge
                    )
                    DataText(
                        modifier = Modifier.weight(1f),
                        text = state.value.merchantAmount,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = spaceMedium),
                    thickness = 1.dp,
                    color = quaternaryGreyColor.copy(alpha = 0.49f)
                )
            }
            // The feature plan section is always shown. Its first row is labelled with the code
            // string and the second row with the amount.
            Text(
                text = stringResource(R.string.feature_plan),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(modifier = Modifier.height(spaceSmall))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(spaceSmall)
            ) {
                Text(
                    text = stringResource(R.string.code),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyLarge
                )
                DataText(
                    modifier = Modifier.weight(1f),
                    text = state.value.featureCode,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.titleLarge
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(spaceSmall)
            ) {
                Text(
                    text = stringResource(R.string.amount),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyLarge
                )
                DataText(
                    modifier = Modifier.weight(1f),
                    text = state.value.featureAmount,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.titleLarge
                )
            }
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spaceMedium),
                thickness = 1.dp,
                color = quaternaryGreyColor.copy(alpha = 0.49f)
            )
            // The payment mode label and value are stacked in a column rather than set side by
            // side in a row, and both are left-aligned because no textAlign is given.
            Text(
                text = stringResource(R.string.payment_mode),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                style = MaterialTheme.typography.bodyLarge,
            )
            DataText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                text = state.value.paymentMode,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(modifier = Modifier.height(spaceMedium))
            // The row is aligned to the bottom, so the copy button lines up with the reference
            // number value and not with its label.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.spacedBy(spaceSmall)
            ) {
                // The weighted column takes all width not used by the icon button, so a long
                // reference number wraps inside it instead of pushing the button off the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.reference_no),
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    DataText(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = state.value.paymentReferenceNo,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
                // Tapping the button does nothing while the reference number is null. Otherwise
                // the value is passed to CommonUtils.copyToClipboard, with the localized
                // reference_no string as the first text argument.
                IconButton(
                    onClick = {
                        if (state.value.paymentReferenceNo != null) {
                            CommonUtils.copyToClipboard(
                                context,
                                context.getString(R.string.reference_no),
                                state.value.paymentReferenceNo!!
                            )
                        }
                    },
                    content = {
                        Icon(
                            Icons.Rounded.ContentCopy,
                            ""
                        )
                    }
                )
            }
        }
        // This is an exact, case-sensitive comparison. A status of "paid", an empty status or a
        // null status all differ from "PAID" and keep the pay button visible. The button sits
        // inside ScreenBox but outside the white document column.
        if (state.value.status != "PAID") {
            // The click forwards the current context to the view model inside Submit. What happens
            // next, including setting spayNotInstall, is up to the view model and the channel
            // collector.
            Button(
                onClick = {
                    viewModel.onEvent(OrganiserViewOrderEvent.Submit(context))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = sidePadding,
                        vertical = spaceMedium
                    ),
                shape = RoundedCornerShape(cornerRadiusSmall),
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_brand_dark),
                        contentDescription = ""
                    )
                    Spacer(modifier = Modifier.width(spaceVerySmall))
                    Text(text = stringResource(R.string.pay_with_spay))
                }
            )
        }
    }
}

/**
 * This preview renders only an empty PreviewBox and never calls OrganiserViewOrderScreen, so it
 * needs no view model or JSON input.
 */
@Preview
@Composable
private fun Preview() {
    PreviewBox{

    }
}
