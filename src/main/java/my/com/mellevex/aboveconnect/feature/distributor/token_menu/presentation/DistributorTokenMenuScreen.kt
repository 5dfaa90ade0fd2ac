/*
 * Shows the distributor menu for one event, which reaches the screen as a JSON string. On entry
 * the screen asks the view model to load that event and then listens on the view model's channel
 * for one-off results: it shows snackbars and sends the user to login when the session expires.
 * The layout is a three-column grid. A full-width header holds the name and short description,
 * followed by a divider, then menu buttons that navigate elsewhere. Every button stays disabled
 * while state.event is null, and the sub-distributor button is left out for sub-distributors.
 */
package my.com.mellevex.aboveconnect.feature.distributor.token_menu.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.distributor.token_menu.presentation.DistributorTokenMenuViewModel.ResultEvent
import my.com.mellevex.aboveconnect.feature.distributor.token_menu.presentation.components.DistributorTokenMenuButton

/**
 * eventJson goes unchanged to the load event and to the transfer and history screens. navTo
 * receives true only for the session-expiry redirect to login, and false for every menu button.
 */
@Composable
fun DistributorTokenMenuScreen(
    model: DistributorTokenMenuViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit
) {
    val context = LocalContext.current
    // Reading state through the delegate means any new value the view model publishes recomposes
    // the header and the buttons' enabled flags.
    val state by model.state

    // Receive flow actions
    LaunchedEffect(context) {
        // Sends the load event before collection starts. The collect call that follows suspends
        // for as long as the effect lives, so code placed after it would not run until the effect
        // is cancelled. The effect is keyed on context, so it runs again, loading again, only if
        // the context changes.
        model.onEvent(DistributorTokenMenuEvent.LoadEvent(eventJson))
        model.channel.collect { event ->
            when (event) {
                is ResultEvent.ShowSnackbar -> {
                    // Messages are turned into strings here because resolving them needs the
                    // Context.
                    model.showSnackbar(event.message.asString(context))
                }
                is ResultEvent.SessionExpired -> {
                    model.showSnackbar(event.message.asString(context))
                    // The snackbar is requested before navigating, so the expiry message is issued
                    // even though the user leaves this screen.
                    navTo(Screen.LoginScreen, true)
                }
            }
        }
    }

    ScreenBox(
        title = stringResource(R.string.distributor_menu),
        onBackPress = popBackStack,
        scrollable = false
    ) {
        // weight(1F) makes the grid take the height ScreenBox leaves after its title bar. With
        // scrollable set to false on ScreenBox, the grid handles its own scrolling.
        LazyVerticalGrid(
            modifier = Modifier
                .weight(1F)
                .padding(sidePaddingSmall)
                .fillMaxWidth(),
            columns = GridCells.Fixed(3)
        ) {
            // Spanning all 3 columns puts the header on its own row, so buttons start on the next
            // row. With six buttons they fill two rows of three; when the sub-distributor button
            // is hidden, the second row has two.
            item(span = { GridItemSpan(3) }) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(Modifier.height(spaceMedium))

                    DataText(
                        modifier = Modifier.padding(horizontal = sidePaddingSmall),
                        text = state.name,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.displaySmall
                    )

                    Spacer(Modifier.height(spaceSmall))

                    DataText(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = sidePaddingSmall),
                        text = state.shortDescription,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
            }

            item(span = { GridItemSpan(3) }) {
                // The divider also spans all 3 columns so it separates the header from the button
                // rows.
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = spaceSmall),
                    thickness = 1.dp,
                    color = Color.LightGray
                )
            }

            item {
                // Enabled only once state.event is set, because the click serializes state.event
                // into the route for the settings screen.
                DistributorTokenMenuButton(
                    title = stringResource(R.string.distributor_setting),
                    iconPainter = painterResource(R.drawable.icon_account),
                    iconContentDescription = stringResource(R.string.profile_setting_icon_desc),
                    enabled = state.event != null,
                    onClick = {
                        navTo(Screen.DistributorSettingScreen(CommonUtils.toJsonString(state.event)), false)
                    },
                )
            }

            item {
                DistributorTokenMenuButton(
                    title = stringResource(R.string.transfer_token),
                    iconPainter = painterResource(R.drawable.icon_send),
                    iconContentDescription = stringResource(R.string.send_token_icon_desc),
                    enabled = state.event != null,
                    onClick = {
                        navTo(Screen.DistributorTransferTokenScreen(eventJson!!), false)
                    },
                )
            }

            item {
                DistributorTokenMenuButton(
                    title = stringResource(R.string.token_history),
                    iconPainter = painterResource(R.drawable.icon_history),
                    iconContentDescription = stringResource(R.string.history_icon_desc),
                    enabled = state.event != null,
                    onClick = {
                        navTo(Screen.DistributorTokenHistoryScreen(eventJson!!), false)
                    },
                )
            }

            // When state.isSub is true the item is never added, so the reports and QR buttons move
            // one cell earlier in the grid.
            if(!state.isSub) {
                item {
                    DistributorTokenMenuButton(
                        title = stringResource(R.string.manage_sub_distributors),
                        iconPainter = painterResource(R.drawable.icon_group),
                        iconContentDescription = stringResource(R.string.groups_icon_desc),
                        enabled = state.event != null,
                        onClick = {
                            navTo(Screen.DistributorSubDistributorScreen(CommonUtils.toJsonString(state.event)), false)
                        },
                    )
                }
            }

            item {
                DistributorTokenMenuButton(
                    title = stringResource(R.string.reports),
                    iconPainter = painterResource(R.drawable.icon_report),
                    iconContentDescription = stringResource(R.string.report_icon_desc),
                    enabled = state.event != null,
                    onClick = {
                        val reportTitle = context.getString(R.string.reports)
                        navTo(Screen.WebView(reportTitle, state.reportUrl), false)
                    },
                )
            }

            item {
                DistributorTokenMenuButton(
                    title = stringResource(R.string.display_qr_code),
                    iconPainter = painterResource(R.drawable.icon_qr),
                    iconContentDescription = stringResource(R.string.qr_code_icon_desc),
                    enabled = state.event != null,
                    onClick = {
                        navTo(Screen.DistributorQRCodeScreen(CommonUtils.toJsonString(state.event)), false)
                    },
                )
            }
        }
    }
}

@Preview(showSystemUi = true)
@Composable
private fun Preview() {
    // Renders only an empty PreviewBox and none of this screen's content, since the screen itself
    // needs a view model.
    PreviewBox {}
}
