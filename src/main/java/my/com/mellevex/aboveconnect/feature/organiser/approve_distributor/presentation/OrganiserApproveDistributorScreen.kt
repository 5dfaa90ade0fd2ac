/*
 * Shows one distributor's profile to an organiser and lets the organiser approve or reject that
 * distributor. On first composition it sends LoadData with the two JSON arguments to the view
 * model. It then listens on the view model's channel for one-off results and turns each into a
 * snackbar, adding navigation for session expiry or a successful submit. The layout reads only
 * from the view model's state: the loading flag blurs the screen, disables the buttons and drives
 * the Loading overlay, while isApproved and isRejected choose the title and which action buttons
 * appear. Button taps go back to the view model as ApproveDistributor or RejectDistributor events.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.Loading
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ProfilePhoto
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quinaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceExtraLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.core.util.Screen

/**
 * The viewModel parameter defaults to a Hilt-provided instance, and eventJson and distributorJson
 * are passed through unchanged inside LoadData. The two callbacks are the only ways this screen
 * leaves: popBackStack for the back press and a successful submit, and navTo for session expiry.
 */
@Composable
fun OrganiserApproveDistributorScreen(
    viewModel: OrganiserApproveDistributorViewModel = hiltViewModel(),
    eventJson: String?,
    distributorJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit
) {
    val context = LocalContext.current
    // Delegated read of the view model's Compose state, so each new state value recomposes this
    // function.
    val state by viewModel.state

    // Keyed on context, so the block runs once when the screen enters composition and restarts
    // only if the context changes, which would send LoadData again.
    LaunchedEffect(context) {
        // Sent before collecting because collect suspends for as long as the effect lives; placed
        // after it, the load would never be sent.
        viewModel.onEvent(OrganiserApproveDistributorEvent.LoadData(eventJson, distributorJson))
        viewModel.channel.collect { event ->
            when (event) {
                is OrganiserApproveDistributorViewModel.ResultEvent.ShowSnackbar -> {
                    // The message is resolved to text with the current context here and handed
                    // back to the view model's showSnackbar.
                    viewModel.showSnackbar(event.message.asString(context))
                }

                is OrganiserApproveDistributorViewModel.ResultEvent.SessionExpired -> {
                    // The message is shown before leaving, and navTo receives the login screen
                    // with true exactly as written here.
                    viewModel.showSnackbar(event.message.asString(context))
                    navTo(Screen.LoginScreen, true)
                }

                is OrganiserApproveDistributorViewModel.ResultEvent.OnSubmitSuccess -> {
                    // After a successful submit the message is shown first, then the screen pops
                    // itself off the back stack.
                    viewModel.showSnackbar(event.message.asString(context))
                    popBackStack()
                }
            }
        }
    }

    // Blurred while isLoading is true, so the content stays visible but muted under the loading
    // overlay drawn below.
    ScreenBox(
        modifier = Modifier
            .blur(
                radius = if (state.isLoading) blur else unBlur
            ),
        title = stringResource(
            id = if (state.isApproved) {
                // Once approved, the screen has no action buttons and is titled as a plain
                // distributor view; otherwise it is titled as an approval screen.
                R.string.distributor
            } else {
                R.string.approve_distributor
            }
        ),
        onBackPress = popBackStack,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(
            modifier = Modifier
                .height(
                    height = sidePadding
                )
        )

        // Photo is fixed at 120 dp square and taken from state.profilePhotoUrl.
        ProfilePhoto(
            modifier = Modifier
                .size(
                    size = 120.dp
                ),
            photo = state.profilePhotoUrl
        )

        Spacer(
            modifier = Modifier
                .height(
                    height = spaceSmall
                )
        )

        // Name and user name have no fillMaxWidth, so they stay centred by the horizontalAlignment
        // given to ScreenBox. The labelled rows that follow fill the width instead.
        DataText(
            modifier = Modifier
                .padding(
                    horizontal = sidePaddingSmall
                ),
            text = state.name,
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold
        )

        DataText(
            modifier = Modifier
                .padding(
                    horizontal = sidePaddingSmall
                ),
            text = state.userName,
            style = MaterialTheme.typography.bodyLarge,
            color = quinaryGreyColor,
        )

        Spacer(
            modifier = Modifier
                .height(
                    height = spaceExtraLarge
                )
        )

        // Each detail from here on is a grey label from a string resource followed by a DataText
        // with the matching state field, with spaceMedium between pairs.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = sidePaddingSmall
                ),
            text = stringResource(
                id = R.string.mobile_no
            ),
            style = MaterialTheme.typography.bodyLarge,
            color = quinaryGreyColor
        )

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = sidePaddingSmall
                ),
            text = state.mobileNo,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(
            modifier = Modifier
                .height(
                    height = spaceMedium
                )
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = sidePaddingSmall
                ),
            text = stringResource(
                id = R.string.email
            ),
            style = MaterialTheme.typography.bodyLarge,
            color = quinaryGreyColor
        )

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = sidePaddingSmall
                ),
            text = state.email,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(
            modifier = Modifier
                .height(
                    height = spaceMedium
                )
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = sidePaddingSmall
                ),
            text = stringResource(
                id = R.string.occupation
            ),
            style = MaterialTheme.typography.bodyLarge,
            color = quinaryGreyColor
        )

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = sidePaddingSmall
                ),
            text = state.occupation,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(
            modifier = Modifier
                .height(
                    height = spaceMedium
                )
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = sidePaddingSmall
                ),
            text = stringResource(
                id = R.string.remark
            ),
            style = MaterialTheme.typography.bodyLarge,
            color = quinaryGreyColor
        )

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = sidePaddingSmall
                ),
            text = state.remark,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(
            modifier = Modifier
                .height(
                    height = spaceMedium
                )
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = sidePaddingSmall
                ),
            text = stringResource(
                id = R.string.approval_status
            ),
            style = MaterialTheme.typography.bodyLarge,
            color = quinaryGreyColor
        )

        // Status is displayed as stored in state; which buttons appear depends on the isApproved
        // and isRejected flags, not on this text.
        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = sidePaddingSmall
                ),
            text = state.status,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(
            modifier = Modifier
                .height(
                    height = spaceExtraLarge
                )
        )

        // Weighted spacer takes the leftover height, pushing the buttons towards the bottom when
        // the details are short.
        Spacer(
            modifier = Modifier
                .weight(
                    weight = 1f
                )
        )

        // Buttons appear only before approval. Approved shows none, rejected but not approved
        // shows only Approve, and neither flag set shows both Approve and Reject.
        if (!state.isApproved) {
            // Disabled whenever isLoading is true, so taps are ignored while the screen is blurred
            // and the overlay is visible.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = sidePadding
                    )
                    .padding(
                        bottom = spaceMedium
                    ),
                onClick = {
                    viewModel.onEvent(
                        event = OrganiserApproveDistributorEvent.ApproveDistributor
                    )
                },
                enabled = !state.isLoading,
                shape = RoundedCornerShape(
                    size = cornerRadiusSmall
                ),
            ) {
                Text(
                    text = stringResource(
                        id = R.string.approve,
                    ),
                    style = MaterialTheme.typography.labelLarge
                )
            }

            // A rejected distributor can still be approved from this screen but is not offered
            // Reject again.
            if (!state.isRejected) {
                // Uses the theme's error colour so the destructive action stands apart from
                // Approve.
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = sidePadding
                        )
                        .padding(
                            bottom = spaceMedium
                        ),
                    onClick = {
                        viewModel.onEvent(
                            event = OrganiserApproveDistributorEvent.RejectDistributor
                        )
                    },
                    enabled = !state.isLoading,
                    shape = RoundedCornerShape(
                        size = cornerRadiusSmall
                    ),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.error
                    )
                ) {
                    Text(
                        text = stringResource(
                            id = R.string.reject
                        ),
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }
        }
    }

    // Emitted after ScreenBox and driven by the same isLoading flag as the blur and the disabled
    // buttons.
    Loading(
        visible = state.isLoading
    )
}

/**
 * Renders the screen in light and dark variants inside PreviewBox, with no-op callbacks so tapping
 * back or submitting goes nowhere.
 */
@PreviewLightDark
@Composable
private fun Preview() {
    PreviewBox {
        OrganiserApproveDistributorScreen(
            eventJson = "",
            distributorJson = "",
            popBackStack = {},
            navTo = { _, _ -> }
        )
    }
}
