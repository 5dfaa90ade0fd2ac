/*
 * Shows an organiser's admission screen: an attended count above a scrollable list of ticket
 * groups, each under a sticky header giving the group type and its ticket count. On first
 * composition it asks the view model to load the event passed in as JSON, then listens on the view
 * model's channel for one-off results, showing snackbars and sending the user to login when the
 * session has expired. Tapping a ticket turns both the current event and that ticket into JSON and
 * navigates to the ticket info screen. With an empty list the screen shows skeleton rows while
 * loading and an empty-attendance message otherwise.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_admission.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.headerGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quinaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.organiser.view_admission.presentation.components.AdmissionCard

/**
 * The opt-in is needed because stickyHeader, used for the group headers below, is marked as
 * experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OrganiserViewAdmissionScreen(

    viewModel: OrganiserViewAdmissionViewModel = hiltViewModel(),

    eventJson: String?,

    popBackStack: () -> Unit,

    navTo: (Screen, Boolean) -> Unit,

    ) {

    // Context serves both as the key of the effect below and for turning result messages into
    // strings.
    val context = LocalContext.current

    // Values are read as state.value inside the content, so each recomposition picks up the value
    // the view model currently holds.
    val state = viewModel.state

    // Keyed on context, so loading and collection start once when the screen enters composition,
    // and the collect loop is cancelled when it leaves.
    LaunchedEffect(

        context

    ) {

        // The load request is sent before collecting, since collect suspends for as long as the
        // effect lives and no code after it would run.
        viewModel.onEvent(
            OrganiserViewAdmissionEvent.LoadEvent(
                json = eventJson
            )
        )

        viewModel.channel.collect { result ->

            when (result) {

                is OrganiserViewAdmissionViewModel.ResultEvent.ShowSnackbar -> viewModel.showSnackbar(
                    message = result.message.asString(
                        context = context
                    )
                )

                is OrganiserViewAdmissionViewModel.ResultEvent.SessionExpired -> {

                    // The expiry message is shown before navigating away; login is opened with
                    // true as the Boolean, where ticket taps pass false.
                    viewModel.showSnackbar(
                        result.message.asString(
                            context = context
                        )
                    )

                    navTo(
                        Screen.LoginScreen, true
                    )

                }

            }
        }

    }

    // Scrolling is turned off for the outer box because the lazy list below scrolls by itself
    // inside the height it is given.
    ScreenBox(
        horizontalAlignment = Alignment.CenterHorizontally,
        title = stringResource(
            id = R.string.admission_scanning
        ),
        onBackPress = popBackStack,
        scrollable = false
    ) {

        // The heading and the count beneath it share the small horizontal padding, so they line up
        // on the left.
        Text(
            modifier = Modifier
                .padding(
                    top = sidePadding
                )
                .padding(
                    horizontal = sidePaddingSmall
                ),
            text = stringResource(
                id = R.string.attended
            ),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )

        // The attended figure comes straight from state; this screen does not compute it.
        DataText(
            modifier = Modifier
                .padding(
                    horizontal = sidePaddingSmall
                ),
            text = state.value.attended,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.displaySmall
        )

        Spacer(
            modifier = Modifier
                .height(
                    height = spaceMedium
                )
        )

        // weight(1f) gives this box all the height left under the heading, count and spacer, which
        // gives the lazy list a bounded height to scroll within.
        Box(
            modifier = Modifier
                .weight(
                    weight = 1f
                ),
            contentAlignment = Alignment.Center
        ) {

            // The target is only whether the list is empty, so the animation runs when the list
            // switches between empty and non-empty, not when items change inside a non-empty list.
            AnimatedContent(
                targetState = state.value.admissionList.isEmpty(),
                modifier = Modifier
                    .fillMaxSize()
            ) { empty ->

                if (!empty) {

                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                    ) {

                        // Each admission group adds one sticky header followed by its tickets, in
                        // list order. A group of type "VIP" with 3 tickets gets the header "VIP
                        // (3)"; a null type gives just " (3)". No keys are given, so rows are
                        // identified by position.
                        state.value.admissionList.forEach { admission ->

                            stickyHeader {

                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .border(
                                            width = 1.dp,
                                            color = quaternaryGreyColor
                                                .copy(
                                                    alpha = 0.49f
                                                )
                                        )
                                        .background(
                                            brush = headerGradient
                                        )
                                        .padding(
                                            horizontal = sidePaddingSmall,
                                            vertical = spaceMedium
                                        ),
                                    text = admission.type.orEmpty() + " (" + admission.tickets.size + ")",
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.bodyLarge
                                )

                            }

                            // Each ticket card reads state.value.event at the moment of the tap,
                            // so the event sent along is whatever state holds then, paired with
                            // that card's ticket, and false is passed as the Boolean.
                            items(
                                items = admission.tickets
                            ) { ticket ->

                                AdmissionCard(
                                    modifier = Modifier
                                        .fillMaxSize(),
                                    ticket = ticket,
                                    onClick = {

                                        navTo(
                                            Screen.OrganiserTicketInfoScreen(
                                                eventJson = CommonUtils.toJsonString(
                                                    state.value.event
                                                ),
                                                ticketJson = CommonUtils.toJsonString(
                                                    ticket
                                                )
                                            ), false
                                        )

                                    }
                                )

                            }

                        }

                    }

                } else {

                    // This branch shows only when the list is empty, and isLoading then picks
                    // between skeletons and the message.
                    Column(
                        modifier = Modifier
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Center
                    ) {

                        if (state.value.isLoading) {

                            // Placeholder rows while the admission list loads
                            repeat(10) {

                                // Each skeleton is full width with square corners and the same
                                // faint border as the group headers.
                                Skeleton(
                                    Modifier
                                        .fillMaxWidth(),
                                    RectangleShape,
                                    BorderStroke(
                                        1.dp,
                                        quaternaryGreyColor
                                            .copy(
                                                alpha = 0.49f
                                            )
                                    )
                                )

                            }

                        } else {

                            // An empty list that is not loading, such as when nobody has been
                            // admitted yet, lands here and shows the no-attendance text centred in
                            // the remaining space.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {

                                Text(
                                    text = stringResource(
                                        id = R.string.no_attendance
                                    ),
                                    color = quinaryGreyColor,
                                    style = MaterialTheme.typography.bodyMedium
                                )

                            }

                        }

                    }

                }

            }

        }

    }

}

@Composable
@Preview(
    showBackground = true
)
/**
 * Private and only used by the IDE preview, so it has no effect on the running app.
 */
private fun Preview() {

    PreviewBox {
        ComposableSingletonsOrganiserViewAdmissionScreenKt.previewContent()
    }

}
