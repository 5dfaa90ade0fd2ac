/*
 * Shows an event's merchants in three sections (pending, active and rejected), each with a
 * coloured header, its rows, and then either skeleton rows or an empty-list text. On first
 * composition the screen sends LoadEvent with the raw event JSON to the view model. It then
 * collects one-off results from the view model's channel: snackbars, session expiry (which leads
 * to the login screen), and a remaining-quota message that is sent back to the view model as an
 * event. Every navigation from here serialises state.event with CommonUtils.toJsonString, and the
 * merchant approval screen also gets the tapped merchant as JSON.
 */
package my.com.mellevex.aboveconnect.feature.organiser.merchant.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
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
import my.com.mellevex.aboveconnect.feature.organiser.merchant.presentation.components.MerchantCard

@Composable
fun OrganiserMerchantScreen(
    model: OrganiserMerchantViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit
) {
    // Reading state through the delegate means each access gets the current value, and the screen
    // recomposes whenever the view model replaces it.
    val state by model.state
    val context = LocalContext.current

    // Keyed on context, so the effect runs once while the context stays the same. If the context
    // changes, LoadEvent is sent again and collection restarts. LoadEvent is sent before collect
    // because collect suspends for as long as it keeps collecting.
    LaunchedEffect(context) {
        model.onEvent(OrganiserMerchantEvent.LoadEvent(eventJson))
        model.channel.collect { event ->
            when (event) {
                is OrganiserMerchantViewModel.ResultEvent.ShowSnackbar -> {
                    // The message is resolved to text with the current context before the view
                    // model shows it.
                    model.showSnackbar(event.message.asString(context))
                }

                is OrganiserMerchantViewModel.ResultEvent.SessionExpired -> {
                    // The snackbar is requested before navigating, so the expiry message is raised
                    // while this screen is still active.
                    model.showSnackbar(event.message.asString(context))
                    // This is the only navTo call in the file that passes true; all the others
                    // pass false.
                    navTo(Screen.LoginScreen, true)
                }

                is OrganiserMerchantViewModel.ResultEvent.PopulateRemainingQuota -> {
                    // The quota message needs the context to become text, so it makes a round
                    // trip: the view model emits it, the screen resolves it, and the text goes
                    // back to the view model.
                    model.onEvent(OrganiserMerchantEvent.PopulateRemainingQuota(event.message.asString(context)))
                }
            }
        }
    }

    ScreenBox(
        title = stringResource(R.string.merchant),
        onBackPress = popBackStack,
        scrollable = false,
    ) {
        // The weights 0.5, 1 and 0.5 give the spacer the same width as the button. The remark text
        // therefore sits in the middle of the row, with half of the width left after spacing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            Spacer(modifier = Modifier.weight(0.5f))
            // Shows state.remark as a centred title.
            DataText(
                Modifier.weight(1f),
                state.remark,
                style = MaterialTheme.typography.titleLarge,
                textAlign = TextAlign.Center
            )
            // Disabled while loading. The target screen receives the event as JSON.
            Button(
                modifier = Modifier.weight(0.5f),
                onClick = {
                    navTo(
                        Screen.OrganiserPurchaseTokenPlanScreen(CommonUtils.toJsonString(state.event)),
                        false
                    )
                },
                enabled = !state.isLoading,
                shape = RoundedCornerShape(cornerRadiusSmall),
                contentPadding = PaddingValues(spaceSmall)
            ) {
                Text(
                    text = stringResource(R.string.purchase_token),
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
        // weight(1f) gives the list the height left over after the header row and the bottom
        // button, so the button stays visible below the list.
        LazyColumn(
            modifier = Modifier.weight(1f)
        ) {
            // Section headers are plain items drawn as black rounded bars. The text colour marks
            // the section: yellow for pending, green for active and red for rejected.
            item {
                DataText(
                    Modifier
                        .fillMaxWidth()
                        .background(color = Color.Black, shape = RoundedCornerShape(cornerRadiusSmall)),
                    stringResource(R.string.pending_table),
                    Color.Yellow,
                    style = MaterialTheme.typography.titleLarge,
                    textAlign = TextAlign.Center
                )
            }
            // Rows have no key, so their identity is their position in the list. Tapping a row in
            // any of the three sections opens the same approval screen, with the event and the
            // merchant both as JSON.
            items(state.pendingMerchantList) { merchant ->
                MerchantCard(merchant = merchant, onClick = {
                    navTo(
                        Screen.OrganiserApproveMerchantScreen(
                            CommonUtils.toJsonString(state.event),
                            CommonUtils.toJsonString(merchant)
                        ),
                        false
                    )
                })
            }
            // Three skeleton rows show only on a load with no rows yet. During a reload
            // of a non-empty list the existing rows stay instead. The empty-list text shows only
            // when not loading.
            if (state.isLoading && state.pendingMerchantList.isEmpty()) {
                // Always exactly three placeholders, whatever count the load later returns.
                items(count = 3) {
                    PendingMerchantSkeleton()
                }
            } else if (state.pendingMerchantList.isEmpty()) {
                item {
                    DataText(
                        Modifier.fillMaxWidth(),
                        stringResource(R.string.empty_list),
                        textAlign = TextAlign.Center
                    )
                }
            }
            item {
                DataText(
                    Modifier
                        .fillMaxWidth()
                        .background(color = Color.Black, shape = RoundedCornerShape(cornerRadiusSmall)),
                    stringResource(R.string.active_table),
                    Color.Green,
                    style = MaterialTheme.typography.titleLarge,
                    textAlign = TextAlign.Center
                )
            }
            // Active rows open the same approval screen as pending rows, with the same arguments.
            items(state.activeMerchantList) { merchant ->
                MerchantCard(merchant = merchant, onClick = {
                    navTo(
                        Screen.OrganiserApproveMerchantScreen(
                            CommonUtils.toJsonString(state.event),
                            CommonUtils.toJsonString(merchant)
                        ),
                        false
                    )
                })
            }
            // Follows the same skeleton and empty-text rule as the pending section, tested only
            // against the active list.
            if (state.isLoading && state.activeMerchantList.isEmpty()) {
                items(count = 3) {
                    ActiveMerchantSkeleton()
                }
            } else if (state.activeMerchantList.isEmpty()) {
                item {
                    DataText(
                        Modifier.fillMaxWidth(),
                        stringResource(R.string.empty_list),
                        textAlign = TextAlign.Center
                    )
                }
            }
            item {
                DataText(
                    Modifier
                        .fillMaxWidth()
                        .background(color = Color.Black, shape = RoundedCornerShape(cornerRadiusSmall)),
                    stringResource(R.string.rejected_table),
                    Color.Red,
                    style = MaterialTheme.typography.titleLarge,
                    textAlign = TextAlign.Center
                )
            }
            // Rejected rows also navigate to the approval screen with the event and the merchant
            // JSON.
            items(state.rejectedMerchantList) { merchant ->
                MerchantCard(merchant = merchant, onClick = {
                    navTo(
                        Screen.OrganiserApproveMerchantScreen(
                            CommonUtils.toJsonString(state.event),
                            CommonUtils.toJsonString(merchant)
                        ),
                        false
                    )
                })
            }
            // Follows the same skeleton and empty-text rule, tested only against the rejected
            // list.
            if (state.isLoading && state.rejectedMerchantList.isEmpty()) {
                items(count = 3) {
                    RejectedMerchantSkeleton()
                }
            } else if (state.rejectedMerchantList.isEmpty()) {
                item {
                    DataText(
                        Modifier.fillMaxWidth(),
                        stringResource(R.string.empty_list),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        // Sits outside the LazyColumn, so it never scrolls away. It is disabled while loading,
        // like the purchase button.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding)
                .padding(bottom = spaceMedium),
            onClick = {
                navTo(
                    Screen.OrganiserAddMerchantScreen(CommonUtils.toJsonString(state.event)),
                    false
                )
            },
            enabled = !state.isLoading,
            shape = RoundedCornerShape(cornerRadiusSmall),
        ) {
            Text(
                text = stringResource(R.string.create_new_merchant),
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    PreviewBox {

    }
}
