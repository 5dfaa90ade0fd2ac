/*
 * Shows the ticket types of one event, which arrives as a nullable JSON string, and sends the
 * organiser to the ticket setting screen to edit one or add another. On first composition it asks
 * the view model to load the event, then listens on the view model's channel for snackbar and
 * session-expiry results. The list, the loading skeletons and the empty message all come from the
 * view model's state, read through state.value. Both navigation paths turn the current event back
 * into JSON with CommonUtils.toJsonString.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_type.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quinaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.organiser.ticket_type.presentation.components.TicketTypeCard

/**
 * eventJson is handed unchanged, null included, to the LoadEvent request; the view model decides
 * how to treat a missing or bad value.
 */
@Composable
fun OrganiserTicketTypeScreen(
    viewModel: OrganiserTicketTypeViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit
) {
    val context = LocalContext.current
    val state = viewModel.state

    // Keyed on context, so loading and collecting restart only when the context changes. collect
    // suspends for as long as the effect lives, so LoadEvent must be sent before it or it would
    // never run.
    LaunchedEffect(context) {
        viewModel.onEvent(OrganiserTicketTypeEvent.LoadEvent(eventJson))

        viewModel.channel.collect { event ->
            when (event) {
                is OrganiserTicketTypeViewModel.ResultEvent.ShowSnackbar -> {
                    // The message is turned into a string with the current context before it goes
                    // to the snackbar.
                    viewModel.showSnackbar(event.message.asString(context))
                }

                is OrganiserTicketTypeViewModel.ResultEvent.SessionExpired -> {
                    viewModel.showSnackbar(event.message.asString(context))
                    // Navigates to login with true as the second argument, unlike the false used
                    // for the ticket setting routes.
                    navTo(Screen.LoginScreen, true)
                }
            }
        }
    }

    ScreenBox(
        title = stringResource(R.string.ticket_type),
        onBackPress = popBackStack,
        scrollable = false,
        content = {
            AnimatedContent(
                modifier = Modifier.weight(1f),
                targetState = !state.value.isLoading && state.value.ticketTypeList.isEmpty()
            ) { showNoData ->
                if (!showNoData) {
                    // This branch is shown while loading or when the list has items. For example,
                    // loading with an empty list gives 10 skeleton rows, and a finished load of 3
                    // types gives 3 cards with no skeletons.
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // A tap passes both the event and the tapped ticket type as JSON. The add
                        // button below passes only the event.
                        items(state.value.ticketTypeList) { ticketType ->
                            TicketTypeCard(
                                modifier = Modifier.fillMaxSize(),
                                ticketType = ticketType,
                                onClick = {
                                    navTo(
                                        Screen.OrganiserTicketSettingScreen(
                                            CommonUtils.toJsonString(state.value.event),
                                            CommonUtils.toJsonString(ticketType)
                                        ),
                                        false
                                    )
                                }
                            )
                        }

                        // Skeletons are added after any cards already in the list, so a reload
                        // shows the old cards followed by 10 placeholders.
                        if (state.value.isLoading) {
                            items(10) {
                                SkeletonItemLambda(it)
                            }
                        }
                    }
                } else {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // The Box fills the Column and centres the text both ways. The Column's
                        // Center arrangement therefore has one child that already fills it.
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
                            Text(
                                text = stringResource(R.string.no_ticket_type),
                                color = quinaryGreyColor,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                }
            }

            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = sidePaddingSmall)
                    .padding(horizontal = sidePadding),
                onClick = {
                    navTo(
                        Screen.OrganiserTicketSettingScreen(
                            CommonUtils.toJsonString(state.value.event)
                        ),
                        false
                    )
                },
                shape = RoundedCornerShape(cornerRadiusSmall),
            ) {
                // The button sits under the AnimatedContent, which takes the remaining height
                // through weight(1f). This keeps the button at the bottom in every state.
                Text(text = stringResource(R.string.add_ticket_type))
            }
        }
    )
}

@Preview
@Composable
private fun Preview() {
    // The preview renders an empty PreviewBox, not this screen.
    PreviewBox(
        content = {}
    )
}
