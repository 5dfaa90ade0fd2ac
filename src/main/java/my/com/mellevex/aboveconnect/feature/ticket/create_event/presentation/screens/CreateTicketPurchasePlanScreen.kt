/*
 * Draws the quota-selection step of creating a ticket event, where the user picks ticket,
 * distributor and feature plans, sees the total amount due and continues. The public screen reads
 * state from the view model and packs its actions into a PurchasePlanInputEvent, which it hands
 * down through LocalEvents. Content reads that local and wires each dropdown and button to one
 * callback, so Content never touches the view model itself. Each plan selection becomes a
 * CreateTicketEventInputEvent passed to model.onEvent, and Continue sends NextStage. Content must
 * be composed under a provider for LocalEvents, which both the screen and the preview supply.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DropdownTextField
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryBlueColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.CreateTicketEventInputEvent
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.CreateTicketEventState
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.CreateTicketEventViewModel

/**
 * The default factory throws, so reading LocalEvents outside a CompositionLocalProvider fails with
 * this message instead of quietly using no-op callbacks.
 */
private val LocalEvents = compositionLocalOf<PurchasePlanInputEvent> { error("No InputEvents Provided") }

@Composable
fun CreateTicketPurchasePlanScreen(
    model: CreateTicketEventViewModel = hiltViewModel()
) {
    // The context is captured here but used only when Learn More is clicked, so the page title
    // string is resolved at click time.
    val context = LocalContext.current

    // The view model's state holder is kept rather than its value, so the Learn More lambda reads
    // state.value when it runs and gets the infoUrl current at that moment.
    val state = model.state
    // Navigation goes through the nav utilities supplied by CommonUtils.LocalNavUtils, so this
    // screen needs that local to be provided higher up.
    val utils = CommonUtils.LocalNavUtils.current

    // A new PurchasePlanInputEvent is built on each recomposition of this function. Learn More
    // opens a WebView screen, and every other callback forwards its arguments unchanged into
    // model.onEvent as the matching CreateTicketEventInputEvent.
    CompositionLocalProvider(
        LocalEvents provides PurchasePlanInputEvent(
            onLearnMoreClick = {
                utils.navigateTo(
                    route = Screen.WebView(
                        title = context.getString(R.string.info),
                        url = state.value.infoUrl
                    )
                )
            },
            onSelectTicketPlan = { index, value ->
                model.onEvent(
                    CreateTicketEventInputEvent.EnteredTicketPlan(
                        index = index,
                        value = value
                    )
                )
            },
            onSelectDistributorPlan = { index, value ->
                model.onEvent(
                    CreateTicketEventInputEvent.EnteredDistributorPlan(
                        index = index,
                        value = value
                    )
                )
            },
            onSelectFeaturePlan = { index, value ->
                model.onEvent(
                    CreateTicketEventInputEvent.EnteredFeaturePlan(
                        index = index,
                        value = value
                    )
                )
            },
            onNextClick = {
                model.onEvent(CreateTicketEventInputEvent.NextStage)
            }
        )
    ) {
        // Content gets a plain snapshot of the state and reaches the view model only through the
        // callbacks provided above.
        Content(state = state.value)
    }
}

@Composable
private fun Content(
    state: CreateTicketEventState
) {
    // Every click and selection below goes through these callbacks, which keeps Content usable in
    // the preview with a default PurchasePlanInputEvent.
    val events = LocalEvents.current

    val focusManager = LocalFocusManager.current

    // While state.isLoading is true the whole column is drawn with the theme's blur value, and the
    // three dropdowns are disabled too.
    Column(
        modifier = Modifier
            .blur(
                if (state.isLoading) {
                    blur
                } else {
                    unBlur
                }
            )
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(spaceMedium)
    ) {
        Spacer(modifier = Modifier.height(spaceMedium))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.quota_selection),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )

            // The handler is passed as a reference, so a click calls whatever onLearnMoreClick the
            // provided event object holds.
            TextButton(
                colors = ButtonDefaults.textButtonColors(
                    contentColor = primaryBlueColor
                ),
                onClick = events.onLearnMoreClick,
                content = {
                    Text(text = "Learn More")
                }
            )
        }

        Spacer(modifier = Modifier.height(spaceSmall))

        // The state's ticket value is both the shown text and the selected entry, so the field
        // shows only what the state holds. A pick sends its index and value to onSelectTicketPlan,
        // which the screen turns into EnteredTicketPlan.
        DropdownTextField(
            modifier = Modifier
                .padding(horizontal = sidePadding)
                .fillMaxWidth(),
            text = state.ticket,
            selected = state.ticket,
            label = stringResource(R.string.number_of_ticket),
            enabled = !state.isLoading,
            items = state.ticketPlanDropdownList
        ) { index, value ->
            events
                .onSelectTicketPlan
                .invoke(index, value)
        }

        // Same pattern as the ticket field, bound to distributor and distributorPlanDropdownList
        // and sent as EnteredDistributorPlan.
        DropdownTextField(
            modifier = Modifier
                .padding(horizontal = sidePadding)
                .fillMaxWidth(),
            text = state.distributor,
            selected = state.distributor,
            label = stringResource(R.string.number_of_distributor),
            enabled = !state.isLoading,
            items = state.distributorPlanDropdownList
        ) { index, value ->
            events
                .onSelectDistributorPlan
                .invoke(index, value)
        }

        // Same pattern again for featurePlan, sent as EnteredFeaturePlan.
        DropdownTextField(
            modifier = Modifier
                .padding(horizontal = sidePadding)
                .fillMaxWidth(),
            text = state.featurePlan,
            selected = state.featurePlan,
            label = stringResource(R.string.feature_plan),
            enabled = !state.isLoading,
            items = state.featurePlanDropdownList
        ) { index, value ->
            events
                .onSelectFeaturePlan
                .invoke(index, value)
        }

        Spacer(modifier = Modifier.weight(1f))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = stringResource(R.string.total_amount_due),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold
        )

        // totalAmount is shown exactly as the state holds it. This screen does no formatting or
        // arithmetic on it.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.totalAmount,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displaySmall,
            fontWeight = FontWeight.Bold
        )

         Spacer(modifier = Modifier.weight(1f))

        // Focus is cleared before NextStage is sent, so any focused field gives up focus before
        // the step changes.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            shape = RoundedCornerShape(cornerRadiusSmall),
            onClick = {
                focusManager.clearFocus()

                events
                    .onNextClick
                    .invoke()
            },
            content = {
                Text(text = "Continue")
            }
        )

        Spacer(modifier = Modifier.height(spaceMedium))
    }
}

/**
 * The preview gives Content a fresh default CreateTicketEventState and a PurchasePlanInputEvent
 * built with no arguments. Its callbacks therefore come from that class's own defaults, and the
 * remembered state is never changed here.
 */
@DefaultPreview
@Composable
private fun Preview() {
    val state = remember {
        mutableStateOf(
            value = CreateTicketEventState()
        )
    }

    val inputEvent = PurchasePlanInputEvent()

    PreviewBox {
        // The provider is needed here because Content reads LocalEvents, whose default would
        // throw.
        CompositionLocalProvider(
            LocalEvents provides inputEvent
        ) {
            Content(
                state = state.value
            )
        }
    }
}
