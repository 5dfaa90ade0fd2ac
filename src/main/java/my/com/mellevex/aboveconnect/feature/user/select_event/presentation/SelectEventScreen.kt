/*
 * Shows the list of events a user can open, plus an event-type picker dialog. On entry it asks the
 * view model to load events for the given user type, then keeps collecting the view model's
 * one-shot result channel to show snackbars or send the user to login when the session expires.
 * Rendering reads the view model's state: the loading flag and the event list choose between rows,
 * skeleton placeholders and an empty message, and the dialog flag shows the picker. Tapping an
 * event serialises it to JSON and routes it by user type and event type; organisers also get a
 * button that opens the picker.
 */
package my.com.mellevex.aboveconnect.feature.user.select_event.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.UserType
import my.com.mellevex.aboveconnect.core.presentation.components.PopupDialog
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quinaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.user.select_event.presentation.components.SelectEventCard

/**
 * The second argument of navTo is the navWipe flag: this screen passes true only when the session
 * expires and false for every other navigation.
 */
@Composable
fun SelectEventScreen(
    model: SelectEventViewModel = hiltViewModel(),
    userType: UserType,
    popBackStack: () -> Unit,
    navTo: (Screen, navWipe: Boolean) -> Unit,
) {
    // The context keys the launched effect and resolves the view model's messages into strings.
    val context = LocalContext.current
    val state by model.state

    // Because the effect is keyed on context, loading and collection start once when the screen
    // enters composition and restart only if the context changes. LoadData is sent before collect
    // because collect suspends until the effect is cancelled, so nothing after it would run.
    LaunchedEffect(key1 = context) {
        model.onEvent(SelectEventInputEvent.LoadData(userType))
        model.channel.collect { event ->
            when (event) {
                is SelectEventViewModel.ResultEvent.ShowSnackbar -> {
                    // Messages reach the screen unresolved and are turned into text here with the
                    // current context before being passed back to the view model.
                    model.showSnackbar(event.message.asString(context))
                }
                is SelectEventViewModel.ResultEvent.SessionExpired -> {
                    model.showSnackbar(event.message.asString(context))
                    // The snackbar is requested before leaving for the login screen, which is the
                    // only call here that passes true for navWipe.
                    navTo(Screen.LoginScreen, true)
                }
            }
        }}

    // Visibility comes only from state, so dismissing sends OnShowDialog(false) rather than hiding
    // the dialog locally.
    if(state.isDialogVisible)
        PopupDialog(
            title = stringResource(R.string.add_new_event),
            onDismiss = {model.onEvent(SelectEventInputEvent.OnShowDialog(false))},
            dismissText = stringResource(R.string.cancel)) {

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = stringResource(R.string.select_event_type), style = MaterialTheme.typography.bodyMedium)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spaceMedium),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Card(
                            modifier = Modifier.size(60.dp),
                            colors = CardDefaults.cardColors(Color.Transparent),
                            onClick = { model.onEvent(SelectEventInputEvent.OnShowDialog(false)); navTo(Screen.CreateTokenEventScreen, false) }) {
                            TokenIcon()
                        }
                        Text(
                            text = stringResource(R.string.token),
                            modifier = Modifier.width(100.dp),
                            textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Card(
                            modifier = Modifier.size(60.dp),
                            colors = CardDefaults.cardColors(Color.Transparent),
                            onClick = { model.onEvent(SelectEventInputEvent.OnShowDialog(false)); navTo(Screen.CreateTicketEventScreen, false) }) {
                            TicketIcon()
                        }
                        Text(
                            modifier = Modifier.width(100.dp),
                            text = stringResource(R.string.ticket),
                            textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }

    ScreenBox(
        title = stringResource(R.string.select_event),
        onBackPress = popBackStack,
    ) {

        // weight(1f) gives the list area the space left over after the optional add button below
        // it.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // true once loading has finished with no events, which shows the empty-state message
            AnimatedContent(
                targetState =  !state.isLoading && state.eventList.isEmpty() ,
                modifier = Modifier.fillMaxSize())
            { isEmpty ->
                if(!isEmpty){
                    // Event rows come first and skeleton rows follow while loading, so a reload
                    // can show both together.
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        items(state.eventList) { event ->
                            SelectEventCard(event = event, modifier = Modifier.fillMaxSize(),
                                onClick = {
                                    when (userType) {
                                        UserType.ORGANISER -> {
                                            // eventType is upper-cased before matching, so
                                            // "ticket" becomes "TICKET" and opens
                                            // OrganiserTicketMenuScreen. Any type other than TOKEN
                                            // or TICKET falls back to the token menu. The event
                                            // itself travels as a JSON string in the route.
                                            when(event.eventType.uppercase()){
                                                "TOKEN" ->  navTo(Screen.OrganiserTokenMenuScreen(CommonUtils.toJsonString(event)), false)
                                                "TICKET" -> navTo(Screen.OrganiserTicketMenuScreen(CommonUtils.toJsonString(event)), false)
                                                else -> navTo(Screen.OrganiserTokenMenuScreen(CommonUtils.toJsonString(event)), false)
                                            }
                                        }
                                        UserType.DISTRIBUTOR -> {
                                            // Distributors follow the same matching and token
                                            // fallback as organisers, only with distributor menu
                                            // screens.
                                            when(event.eventType.uppercase()){
                                                "TOKEN" -> navTo(Screen.DistributorTokenMenuScreen(CommonUtils.toJsonString(event)), false)
                                                "TICKET" -> navTo(Screen.DistributorTicketMenuScreen(CommonUtils.toJsonString(event)), false)
                                                else -> navTo(Screen.DistributorTokenMenuScreen(CommonUtils.toJsonString(event)), false)
                                            }
                                        }
                                        UserType.MERCHANT -> {
                                            // Merchants get a single menu whatever the event type.
                                            navTo(Screen.MerchantMenuScreen(CommonUtils.toJsonString(event)), false)
                                        }
                                    }
                                }
                            )
                        }
                        if(state.isLoading)
                            // Ten placeholder rows are added, and each row's index is passed to
                            // SkeletonItem.
                            items(10){ SkeletonItem(it) }
                    }
                }else{
                    // This branch only shows after loading has finished and the list is empty, so
                    // it never appears during the first load.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(R.string.no_events),
                                color = quinaryGreyColor,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                }
            }
        }

        // The button checks state.userType, not the userType parameter that drives event routing
        // above, so it appears only once state reports an organiser.
        if(state.userType == UserType.ORGANISER){
            // This opens the event type dialog.
            Button(onClick = { model.onEvent(SelectEventInputEvent.OnShowDialog(true)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding, vertical = spaceMedium),
                shape = RoundedCornerShape(cornerRadiusSmall)
            ){
                Text(
                    text =stringResource(R.string.add_event)
                )
            }
        }
    }
}

/**
 * Preview renders only an empty PreviewBox, with no view model or screen content.
 */
@Preview(showBackground = true)
@Composable
private fun Preview(
) {
    PreviewBox {

    }
}
