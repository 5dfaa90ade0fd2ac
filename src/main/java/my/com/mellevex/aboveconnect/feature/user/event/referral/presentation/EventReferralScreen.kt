/*
 * Shows a searchable list of referral people for an event and returns the picked one to the
 * previous screen. On first composition it asks the view model to load from the event JSON, then
 * collects the view model's result channel to show snackbars and to send the user to login when
 * the session expires. Each search keystroke goes to the view model as EnteredSearch, and the list
 * draws state.filteredReferralList. Tapping a card stores the referral in the shared view model
 * and then pops back, so the shared view model carries the selection between screens.
 */
package my.com.mellevex.aboveconnect.feature.user.event.referral.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.hilt.navigation.compose.hiltViewModel

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quinaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedEvent
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.user.event.referral.presentation.EventReferralViewModel.ResultEvent
import my.com.mellevex.aboveconnect.feature.user.event.referral.presentation.components.ReferralCard

@Composable
fun EventReferralScreen(
    sharedViewModel: SharedViewModel = hiltViewModel(),
    viewModel: EventReferralViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit
) {

    val context = LocalContext.current
    val manager = LocalFocusManager.current

    val state = viewModel.state

    // Keyed on the context, so the load event and the channel collection start again only if the
    // context changes. The load is sent before collecting so it does not wait on the collection.
    LaunchedEffect(key1 = context) {
        viewModel.onEvent(EventReferralEvent.LoadEvent(eventJson))

        viewModel.channel.collect {
            when (it) {
                is ResultEvent.ShowSnackbar -> {
                    viewModel.showSnackbar(it.message.asString(context))
                }

                is ResultEvent.SessionExpired -> {
                    // The snackbar is requested before navigating, so the message is raised while
                    // this screen is still active.
                    viewModel.showSnackbar(it.message.asString(context))
                    navTo.invoke(Screen.LoginScreen, true)
                }
            }
        }
    }

    ScreenBox(
        title = stringResource(id = R.string.referral_person),
        onBackPress = popBackStack
    ) {

        // The field shows state.search from the view model rather than local state, so typed text
        // appears only after EnteredSearch updates the state. The done action only clears focus
        // and does not start a search.
        StandardTextField(
            modifier = Modifier
                .padding(spaceMedium),
            text = state.value.search,
            onDone = {
                manager.clearFocus()
            },
            onValueChange = {
                viewModel.onEvent(EventReferralEvent.EnteredSearch(it))
            }
        )

        // The target is true only once loading has finished with an empty filtered list. For
        // example, while loading with no items the target is false, so the list branch shows
        // skeleton rows instead of the empty message.
        AnimatedContent(
            modifier = Modifier
                .weight(1f),
            targetState = !state.value.isLoading && state.value.filteredReferralList.isEmpty()
        ) { isEmpty ->
            if (!isEmpty) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                ) {
                    // In onClick the selection is posted to the shared view model before popping
                    // back, so the previous screen can find it when it returns.
                    items(state.value.filteredReferralList) {
                        ReferralCard(
                            modifier = Modifier
                                .fillMaxSize(),
                            referral = it,
                            onClick = {
                                sharedViewModel.onEvent(SharedEvent.SelectedReferralPerson(it))
                                popBackStack.invoke()
                            }
                        )
                    }
                    // Ten placeholder rows are added below any cards already loaded, and they stay
                    // only while isLoading is true.
                    if (state.value.isLoading) {
                        items(10) {
                            EventReferralSkeleton()
                        }
                    }
                }
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Appears when loading ends with nothing in the filtered list.
                        Text(
                            text = stringResource(id = R.string.no_referral),
                            color = quinaryGreyColor,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }

            }
        }
    }
}

@Composable
@PreviewLightDark
private fun Preview() = PreviewBox(
    content = {

    }
)
