/*
 * Shows an event's distributors in three sections (pending, active and rejected), with buttons to
 * top up and to add a distributor. On first composition it sends LoadEvent with the incoming
 * eventJson to the view model. It then collects the view model's result channel for as long as the
 * effect lives, turning each result into a snackbar, a redirect to login, or a
 * PopulateRemainingQuota event. The layout reads remark, isLoading, the three lists and event from
 * state on each recomposition. Every navigation serialises state.value.event to JSON so that the
 * destination receives the current event.
 */
package my.com.mellevex.aboveconnect.feature.organiser.distributor.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.organiser.distributor.presentation.components.DistributorCard

/**
 * navTo takes the destination and a flag. The flag is true only for the session-expired redirect
 * to login and false for every other navigation on this screen.
 */
@Composable
fun OrganiserDistributorScreen(
    viewModel: OrganiserDistributorViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit
) {
    val context = LocalContext.current
    val state = viewModel.state
    // Keyed on context, so loading and collection run once per context and restart only if the
    // context changes. LoadEvent is sent before collect starts, because collect suspends here
    // until the effect is cancelled.
    LaunchedEffect(key1 = context) {
        viewModel.onEvent(OrganiserDistributorEvent.LoadEvent(eventJson))

        viewModel.channel.collect { event ->
            when (event) {
                is OrganiserDistributorViewModel.ResultEvent.ShowSnackbar -> {
                    // The message is resolved to a plain string with the current context before it
                    // goes back to the view model, which only receives text.
                    viewModel.showSnackbar(message = event.message.asString(context))
                }

                is OrganiserDistributorViewModel.ResultEvent.SessionExpired -> {
                    // The snackbar is requested before navigating, so the expiry message is issued
                    // before the screen switches to login.
                    viewModel.showSnackbar(message = event.message.asString(context))
                    navTo(Screen.LoginScreen, true)
                }

                is OrganiserDistributorViewModel.ResultEvent.PopulateRemainingQuota -> {
                    // This is a round trip: the view model emits a message, the screen resolves it
                    // against the context, and the resolved text is fed back as an event so the
                    // view model can store it.
                    viewModel.onEvent(
                        OrganiserDistributorEvent.PopulateRemainingQuota(
                            event.message.asString(
                                context
                            )
                        )
                    )
                }
            }
        }
    }

    // Scrolling is turned off for the box as a whole. Only the LazyColumn scrolls, because it
    // takes the remaining height through weight(1f), which keeps the header row and the add button
    // fixed.
    ScreenBox(title = stringResource(id = R.string.distributor), onBackPress = popBackStack, scrollable = false, content = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            horizontalArrangement = Arrangement.spacedBy(spaceMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights 0.5, 1 and 0.5 split the row width left after the two spacedBy gaps in a
            // 1:2:1 ratio. For example, 300dp of free width gives 75dp, 150dp and 75dp, which
            // keeps the remark centred against the button.
            Spacer(modifier = Modifier.weight(0.5f))

            DataText(
                modifier = Modifier.weight(1f),
                text = state.value.remark,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )

            // Disabled while loading. Otherwise it opens the token purchase screen with the event
            // as JSON.
            Button(modifier = Modifier.weight(0.5f),
                enabled = !state.value.isLoading,
                onClick = {
                    navTo(
                        Screen.OrganiserPurchaseTokenPlanScreen(
                            CommonUtils.toJsonString(state.value.event)
                        ), false
                    )
                },
                shape = RoundedCornerShape(cornerRadiusSmall),
                contentPadding = PaddingValues(spaceSmall),
                content = {
                    ComposableSingletonsOrganiserDistributorScreenKt.topUpButtonLabel(this)
                })
        }

        LazyColumn(
            modifier = Modifier
                .weight(1f)
        ) {
            // Each section header is always emitted, whether its list has items or not.
            item {
                ComposableSingletonsOrganiserDistributorScreenKt.pendingHeader(this)
            }
            items(state.value.pendingDistributorList) {
                // Tapping a card opens the approve screen with both the event and that distributor
                // serialised. The active and rejected sections do the same.
                DistributorCard(distributor = it, onClick = {
                    navTo(
                        Screen.OrganiserApproveDistributorScreen(
                            CommonUtils.toJsonString(state.value.event),
                            CommonUtils.toJsonString(it)
                        ), false
                    )
                })
            }
            // Three skeleton rows appear only while loading with an empty list. If rows already
            // exist during a reload, they stay visible and no skeleton is added. When not loading,
            // an empty list shows the empty-section text instead.
            if (state.value.isLoading && state.value.pendingDistributorList.isEmpty())
                items(3) {
                    ComposableSingletonsOrganiserDistributorScreenKt.pendingSkeletonItem(this, it)
                }
            else if (state.value.pendingDistributorList.isEmpty())
                item {
                    ComposableSingletonsOrganiserDistributorScreenKt.noPendingDistributorText(this)
                }

            item {
                ComposableSingletonsOrganiserDistributorScreenKt.activeHeader(this)
            }
            items(state.value.activeDistributorList) {
                DistributorCard(distributor = it, onClick = {
                    navTo(
                        Screen.OrganiserApproveDistributorScreen(
                            CommonUtils.toJsonString(state.value.event),
                            CommonUtils.toJsonString(it)
                        ), false
                    )
                })
            }
            // Same rule as the pending section: skeletons only while loading with no active
            // distributors, otherwise the empty text when the list is empty.
            if (state.value.isLoading && state.value.activeDistributorList.isEmpty())
                items(3) {
                    ComposableSingletonsOrganiserDistributorScreenKt.activeSkeletonItem(this, it)
                }
            else if (state.value.activeDistributorList.isEmpty())
                item {
                    ComposableSingletonsOrganiserDistributorScreenKt.noActiveDistributorText(this)
                }

            item {
                ComposableSingletonsOrganiserDistributorScreenKt.rejectedHeader(this)
            }
            items(state.value.rejectedDistributorList) {
                DistributorCard(distributor = it, onClick = {
                    navTo(
                        Screen.OrganiserApproveDistributorScreen(
                            CommonUtils.toJsonString(state.value.event),
                            CommonUtils.toJsonString(it)
                        ), false
                    )
                })
            }
            // Same rule for rejected distributors, so each of the three sections decides its
            // placeholder independently.
            if (state.value.isLoading && state.value.rejectedDistributorList.isEmpty())
                items(3) {
                    ComposableSingletonsOrganiserDistributorScreenKt.rejectedSkeletonItem(this, it)
                }
            else if (state.value.rejectedDistributorList.isEmpty())
                item {
                    ComposableSingletonsOrganiserDistributorScreenKt.noRejectedDistributorText(this)
                }

        }

        Button(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = sidePadding)
            .padding(bottom = spaceMedium),
            enabled = !state.value.isLoading,
            onClick = {
                navTo(
                    Screen.OrganiserAddDistributorScreen(CommonUtils.toJsonString(state.value.event)),
                    false
                )
            },
            shape = RoundedCornerShape(cornerRadiusSmall),
            content = {
                ComposableSingletonsOrganiserDistributorScreenKt.addNewDistributorButtonLabel(this)
            })

    })
}

/**
 * Wraps previewContent in PreviewBox. It does not call OrganiserDistributorScreen, so no view
 * model or navigation is involved.
 */
@Composable
private fun Preview() {
    PreviewBox {
        ComposableSingletonsOrganiserDistributorScreenKt.previewContent()
    }
}
