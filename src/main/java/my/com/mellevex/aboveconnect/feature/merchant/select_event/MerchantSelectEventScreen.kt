/*
 * Lets the user pick a merchant event. On first composition it hands the raw event-list JSON to
 * its view model, then draws that view model's state as a list of cards, as loading rows, or as an
 * empty message. Tapping a card sends the event to the shared view model and pops the back stack.
 * The choice reaches the earlier screen through that shared state, not through a navigation
 * result. The list fills only after LoadEventList is sent.
 */
package my.com.mellevex.aboveconnect.feature.merchant.select_event

import android.util.Log
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quinaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedEvent
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.feature.merchant.select_event.presentation.SelectEventCard

/**
 * Both view models default to hiltViewModel(), so callers can pass their own. eventListJson may be
 * null and is passed on unchanged.
 */
@Composable
fun MerchantSelectEventScreen(
    sharedViewModel: SharedViewModel = hiltViewModel(),
    viewModel: MerchantSelectEventViewModel = hiltViewModel(),
    eventListJson: String?,
    popBackStack: () -> Unit
) {
    val context = LocalContext.current
    val state by viewModel.state

    Log.e("Test", "Test: $eventListJson")

    // Keyed on the context, so the load runs when the screen enters composition and again only if
    // the context changes, not on every recomposition.
    LaunchedEffect(key1 = context) {
        viewModel.onEvent(MerchantSelectEventInputEvent.LoadEventList(eventListJson = eventListJson))
    }


    ScreenBox(
        title = stringResource(R.string.select_event),
        onBackPress = popBackStack
    ) {
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            // The target is true only once loading has finished with no events. If isLoading is
            // true and eventList is empty, the value is false, so the list branch shows and holds
            // only the ten loading rows below.
            AnimatedContent(
                targetState = !state.isLoading && state.eventList.isEmpty(),
                modifier = Modifier.fillMaxSize()
            ) { isEmpty ->
                if (!isEmpty) {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        items(state.eventList) { event ->
                            SelectEventCard(
                                modifier = Modifier.fillMaxSize(),
                                event = event,
                                onClick = {
                                    sharedViewModel.onEvent(SharedEvent.SelectedMerchantEvent(event))
                                    popBackStack.invoke()
                                }
                            )
                        }

                        // Loading rows follow any events already in the list, so both can appear
                        // together.
                        if (state.isLoading) {
                            items(10) {
                                ComposableSingletonsMerchantSelectEventScreenKt.skeletonItem(this, it)
                            }
                        }
                    }
                } else {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The inner Box centres the text, whatever alignment the Column sets.
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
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
    }
}


@Preview(showSystemUi = true)
@Composable
private fun Preview() {
    PreviewBox() {
        // The preview passes an empty JSON array and relies on the default hiltViewModel()
        // instances.
        MerchantSelectEventScreen(
            eventListJson = "[]",
            popBackStack = {}
        )
    }
}
