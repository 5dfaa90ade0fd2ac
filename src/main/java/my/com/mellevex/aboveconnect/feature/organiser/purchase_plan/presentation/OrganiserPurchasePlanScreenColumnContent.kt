/*
 * Draws the purchase-plan form inside the screen's column: an optional confirmation bottom sheet,
 * a title row with an info link, plan dropdowns chosen by the event's type, the total amount due
 * and a pay button. Every value shown is read from the shared MutableState, and every user action
 * goes back through viewModel.onEvent as an OrganiserPurchasePlanEvent. The view model therefore
 * owns all changes, while this class only reads state and forwards choices. Navigation leaves
 * through the navTo callback, and the caller's column scope is needed for the two weighted spacers
 * that place the total.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.presentation

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DropdownTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryBlueColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.presentation.sheets.ConfirmPaymentSheet

/**
 * Implements a composable function of ColumnScope; the screen calls it with its column scope. The
 * scope arrives as the screenBox parameter rather than as a receiver.
 */
@OptIn(ExperimentalMaterial3Api::class)
class OrganiserPurchasePlanScreenColumnContent(
    private val viewModel: OrganiserPurchasePlanViewModel,
    private val sheetState: SheetState,
    private val context: Context,
    private val state: MutableState<OrganiserPurchasePlanState>,
    private val navTo: (screen: Screen, popup: Boolean, inclusive: Boolean) -> Unit,
) : @Composable (ColumnScope) -> Unit {
    /**
     * Reads state.value many times during composition, so writing a new value into the
     * MutableState recomposes this block; the order of the children below is their top-to-bottom
     * order on screen.
     */
    @Composable
    override fun invoke(screenBox: ColumnScope) {
        // The sheet is composed only while isBottomSheetVisible is true. A swipe or outside tap
        // sends OnShowBottomSheet(false) to the view model instead of hiding the sheet here, so
        // the flag in state alone decides whether it shows.
        if (state.value.isBottomSheetVisible) {
            // As a modal sheet it draws over the screen rather than taking space in the column, so
            // its position before the form does not shift the layout.
            ModalBottomSheet(
                onDismissRequest = {
                    viewModel.onEvent(OrganiserPurchasePlanEvent.OnShowBottomSheet(false))
                },
                sheetState = sheetState,
                containerColor = Color.White
            ) {
                // The sheet content reads the view model's state, so it shows current values when
                // it recomposes, and its buttons send Submit or close the sheet.
                ConfirmPaymentSheet(model = viewModel)
            }
        }
        // Gap between the top of the column and the title row.
        Spacer(modifier = Modifier.height(spaceMedium))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the title take all free width in the row, which pushes the info
            // button to the end even though the arrangement is Start.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.quota_selection),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            // Opens a WebView screen titled with the info string and loading state.value.infoUrl,
            // with both navTo flags false; context.getString is used because this runs in a click
            // lambda, outside composition, where stringResource cannot be called.
            TextButton(
                onClick = {
                    navTo(
                        Screen.WebView(context.getString(R.string.info),state.value.infoUrl),
                        false,
                        false
                    )
                },
                colors = ButtonDefaults.textButtonColors(contentColor = primaryBlueColor),
                content = {
                    Icon(
                        Icons.Default.Info,
                        contentDescription = null
                    )
                },
            )
        }
        Spacer(modifier = Modifier.height(spaceLarge))
        // eventType is upper-cased so that "token", "Token" and "TOKEN" all match; a null event or
        // null type matches no branch and hides the token dropdown.
        when (state.value.event?.eventType?.uppercase()) {
            "TOKEN" -> {
                // Token count choice, disabled while isLoading; a pick is sent back with its index
                // and option as EnteredTokenPlan.
                DropdownTextField(
                    modifier = Modifier
                        .padding(horizontal = sidePadding)
                        .fillMaxWidth(),
                    text = state.value.token,
                    selected = state.value.token,
                    label = stringResource(R.string.number_of_token),
                    enabled = !state.value.isLoading,
                    items = state.value.tokenPlanDropdownList,
                    onItemSelected = {selectedIndex, option ->
                        viewModel.onEvent(OrganiserPurchasePlanEvent.EnteredTokenPlan(selectedIndex, option))
                    })
            }
        }

        // Same test as above but for ticket events, so an event shows at most one of the token and
        // ticket dropdowns, and an event of any other type shows neither.
        when (state.value.event?.eventType?.uppercase()) {
            "TICKET" -> {
                // Ticket count choice, reported as EnteredTicketPlan and likewise disabled while
                // loading.
                DropdownTextField(
                    modifier = Modifier
                        .padding(horizontal = sidePadding)
                        .fillMaxWidth(),
                    text = state.value.ticket,
                    selected = state.value.ticket,
                    label = stringResource(R.string.number_of_ticket),
                    enabled = !state.value.isLoading,
                    items = state.value.ticketPlanDropdownList,
                    onItemSelected = {selectedIndex, option ->
                        viewModel.onEvent(OrganiserPurchasePlanEvent.EnteredTicketPlan(selectedIndex, option))
                    })
            }
        }

        // Gap above the distributor dropdown, present for every event type.
        Spacer(modifier = Modifier.height(spaceLarge))
        // The distributor dropdown is shown whatever the event type, including when no event is
        // loaded.
        DropdownTextField(
            modifier = Modifier
                .padding(horizontal = sidePadding)
                .fillMaxWidth(),
            text = state.value.distributor,
            selected = state.value.distributor,
            label = stringResource(R.string.number_of_distributor),
            enabled = !state.value.isLoading,
            items = state.value.distributorPlanDropdownList,
            onItemSelected = {selectedIndex, option ->
                viewModel.onEvent(OrganiserPurchasePlanEvent.EnteredDistributorPlan(selectedIndex, option))
            })
        // Gap between the distributor dropdown and whatever follows it.
        Spacer(modifier = Modifier.height(spaceLarge))

        // The merchant dropdown is offered only for token events: a "Ticket" event shows ticket,
        // distributor and feature plan, while a "token" event shows token, distributor, merchant
        // and feature plan.
        when (state.value.event?.eventType?.uppercase()) {
            "TOKEN" -> {
                DropdownTextField(
                    modifier = Modifier
                        .padding(horizontal = sidePadding)
                        .fillMaxWidth(),
                    text = state.value.merchant,
                    selected = state.value.merchant,
                    label = stringResource(R.string.number_of_merchant),
                    enabled = !state.value.isLoading,
                    items = state.value.merchantPlanDropdownList,
                    onItemSelected = {selectedIndex, option ->
                        viewModel.onEvent(OrganiserPurchasePlanEvent.EnteredMerchantPlan(selectedIndex, option))
                    })
                // This spacer sits inside the branch so that non-token events do not get a double
                // gap before the feature plan dropdown.
                Spacer(modifier = Modifier.height(spaceLarge))
            }
        }

        // Feature plan dropdown, shown for every event type and reported as EnteredFeaturePlan.
        DropdownTextField(
            modifier = Modifier
                .padding(horizontal = sidePadding)
                .fillMaxWidth(),
            text = state.value.featurePlan,
            selected = state.value.featurePlan,
            label = stringResource(R.string.feature_plan),
            enabled = !state.value.isLoading,
            items = state.value.featurePlanDropdownList,
            onItemSelected = {selectedIndex, option ->
                viewModel.onEvent(OrganiserPurchasePlanEvent.EnteredFeaturePlan(selectedIndex, option))
            })
        // weight is a ColumnScope extension, so it must be built inside with(screenBox). This
        // spacer and the one after the amount share the leftover height equally, which centres the
        // total between the form and the payment row.
        Spacer(modifier = with(screenBox) { Modifier.weight(1f) })
        // Fixed label above the amount.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = stringResource(R.string.total_amount_due),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        // Shows totalAmount exactly as the state holds it; the same text drives the pay button's
        // enabled check below.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.value.totalAmount,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displaySmall
        )
        // Second weighted spacer; it balances the one above the total.
        Spacer(modifier = with(screenBox) { Modifier.weight(1f) })
        // Row naming the payment method, with the logo first and the label filling the rest of the
        // width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Fixed 80dp logo; its content description comes from the spay string, so screen
            // readers announce it.
            Image(
                modifier = Modifier.size(80.dp),
                painter = painterResource(R.drawable.spay_logo),
                contentDescription = stringResource(R.string.spay)
            )
            // weight(1f) gives the label all width left after the logo.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.pay_via_spay),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
        }
        // Payment is only possible when the digits of the total amount form a non-zero value
        val isPayButtonEnabled = BigDecimal(state.value.totalAmount.filter { it.isDigit() }.ifEmpty { "0"}) != BigDecimal.ZERO
        // The enabled flag is recomputed on each recomposition. "12.50" keeps the digits "1250"
        // and enables the button, "0.00" gives "000", which equals zero and disables it, and an
        // empty total falls back to "0". Because the filter drops the decimal point, the value
        // always has scale 0, so equality with BigDecimal.ZERO acts as a numeric check. A tap
        // sends Submit with the context.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spaceMedium)
                .padding(horizontal = sidePadding),
            onClick = {
                viewModel.onEvent(OrganiserPurchasePlanEvent.Submit(context))
            },
            enabled = isPayButtonEnabled,
            shape = RoundedCornerShape(cornerRadiusSmall),
            content = {
                Text(text = stringResource(R.string.pay_now))
            }
        )
    }
}
