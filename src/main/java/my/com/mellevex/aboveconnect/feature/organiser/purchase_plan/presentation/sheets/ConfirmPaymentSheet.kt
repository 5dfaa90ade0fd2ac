/*
 * Builds the body of a payment confirmation sheet for an organiser's plan purchase from the
 * purchase-plan view model's state. A scrollable column lists a preview message, then the
 * subtotals, total and payment mode; which subtotal rows appear depends on the selected event's
 * type. Two buttons are pinned below the scroll area and report back to the view model through
 * onEvent: Confirm sends Submit with the current Context, and Cancel sends
 * OnShowBottomSheet(false). The sheet keeps no state of its own, so everything it shows is read
 * from the view model's state on each recomposition.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.presentation.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.presentation.OrganiserPurchasePlanEvent
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.presentation.OrganiserPurchasePlanViewModel

/**
 * The model defaults to hiltViewModel(), which resolves the instance from the nearest
 * ViewModelStoreOwner. When that owner is the same one used by the screen that opened the sheet,
 * both read and write the same state. Pass a model explicitly to bind the sheet to a different
 * instance.
 */
@Composable
fun ConfirmPaymentSheet(model: OrganiserPurchasePlanViewModel = hiltViewModel()) {
    // Delegating through getValue reads the State during composition, so Compose re-runs this
    // function whenever the view model publishes new state.
    val state by model.state
    // The Context is captured here, while composing, because the onClick lambda further down is
    // not composable and cannot read LocalContext itself.
    val context = LocalContext.current

    // The outer column fills the sheet. Its only weighted child is the inner column, so the title
    // and the two buttons keep their natural heights and the scroll area takes what remains.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.confirm_payment),
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = sidePaddingSmall)
        )

        // weight(1f) bounds the inner column to the leftover height, so verticalScroll has a
        // finite viewport. Without the weight, long content would push the Confirm and Cancel
        // buttons off the sheet instead of scrolling.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The preview message comes from state exactly as stored and is shown in bold at the
            // top of the scroll area.
            DataText(
                text = state.previewMessage,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding)
            )
            Spacer(modifier = Modifier.height(spaceMedium))

            // The event type is uppercased before comparing, so "token", "Token" and "TOKEN" all
            // match. A null event or a null eventType short-circuits to null, which never equals
            // "TOKEN", so the section is hidden.
            if (state.event?.eventType?.uppercase() == "TOKEN") {
                Text(
                    text = stringResource(id = R.string.token_subtotal),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePadding)
                )
                Spacer(modifier = Modifier.height(spaceSmall))
                DataText(
                    text = state.subTotalToken,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePadding)
                )
            }

            // The same comparison against "TICKET" means at most one of the token and ticket
            // blocks shows. Any other type, such as "FREE", shows neither and goes straight to the
            // distributor row.
            if (state.event?.eventType?.uppercase() == "TICKET") {
                Text(
                    text = stringResource(id = R.string.ticket_subtotal),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePadding)
                )
                Spacer(modifier = Modifier.height(spaceSmall))
                DataText(
                    text = state.subTotalTicket,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePadding)
                )
            }

            // The distributor subtotal has no type check and is always shown, whatever the event
            // type is or whether it is null.
            Spacer(modifier = Modifier.height(spaceMedium))
            Text(
                text = stringResource(id = R.string.distributor_subtotal),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding)
            )
            Spacer(modifier = Modifier.height(spaceSmall))
            DataText(
                text = state.subTotalDistributor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding)
            )

            // This spacer always sits before the next section. The merchant block therefore brings
            // its own trailing spacer, so the gap before the feature row is one spaceMedium in
            // both the token and the non-token case.
            Spacer(modifier = Modifier.height(spaceMedium))

            // The merchant subtotal is shown only for token events, using the same
            // case-insensitive, null-tolerant test as the token block above.
            if (state.event?.eventType?.uppercase() == "TOKEN") {
                Text(
                    text = stringResource(id = R.string.merchant_subtotal),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePadding)
                )
                Spacer(modifier = Modifier.height(spaceSmall))
                DataText(
                    text = state.subTotalMerchant,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePadding)
                )
                Spacer(modifier = Modifier.height(spaceMedium))
            }

            // The feature subtotal is shown for every event type.
            Text(
                text = stringResource(id = R.string.feature_subtotal),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding)
            )
            Spacer(modifier = Modifier.height(spaceSmall))
            DataText(
                text = state.subTotalFeature,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding)
            )

            Spacer(modifier = Modifier.height(spaceMedium))
            // The total is displayed from subTotalAmount as a ready-made string. This composable
            // does not add up the subtotals above it, so any consistency between the rows is up to
            // the view model.
            Text(
                text = stringResource(id = R.string.total_amount),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding)
            )
            Spacer(modifier = Modifier.height(spaceSmall))
            DataText(
                text = state.subTotalAmount,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding)
            )

            Spacer(modifier = Modifier.height(spaceMedium))
            Text(
                text = stringResource(id = R.string.payment_mode),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding)
            )
            Spacer(modifier = Modifier.height(spaceSmall))
            // The payment mode is a fixed string resource rather than a state field, so it reads
            // the same for every event and every state.
            DataText(
                text = stringResource(id = R.string.spay),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding)
            )
        }

        // Confirm sits outside the weighted scroll column, so it stays visible however long the
        // summary grows. Its onClick hands the captured context to the view model inside a Submit
        // event, and what happens after that is decided there.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            shape = RoundedCornerShape(cornerRadiusSmall),
            onClick = {
                model.onEvent(
                    OrganiserPurchasePlanEvent.Submit(context)
                )
            }
        ) {
            Text(
                text = stringResource(id = R.string.confirm),
                style = MaterialTheme.typography.bodyLarge
            )
        }

        Spacer(modifier = Modifier.height(spaceMedium))
        // Cancel does not close anything itself. It asks the view model to set the sheet's
        // visibility flag to false, and the sheet disappears only once the host reacts to that
        // state. The two padding calls stack, giving bottom and horizontal insets of sidePadding
        // each.
        TextButton(
            modifier = Modifier
                .padding(bottom = sidePadding)
                .padding(horizontal = sidePadding),
            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
            onClick = { model.onEvent(OrganiserPurchasePlanEvent.OnShowBottomSheet(false)) },
        ) {
            Text(
                text = stringResource(id = R.string.cancel),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * The preview renders PreviewBox with empty content, so it neither creates a view model nor needs
 * Hilt to run in the preview.
 */
@Preview(device = "id:medium_phone", showBackground = true, showSystemUi = true)
@Composable
private fun Preview() {
    PreviewBox {  }
}
