/*
 * Shows the distributor menu for one event. DistributorTicketMenuScreen sends the json argument to
 * the view model as a LoadEvent and reacts to result events from its channel. It builds an
 * InputEvent of navigation callbacks and passes them down through LocalEvents, so Content takes
 * only the state and reads the callbacks from the composition local. Content draws a three-column
 * grid with a header row for name and short description, then menu buttons chosen by
 * state.isExpired and state.isSub. Every destination except Reports gets state.event serialized to
 * JSON; Reports opens a web view at state.reportUrl.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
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
import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.presentation.DistributorTicketMenuViewModel.ResultEvent
import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.presentation.components.DistributorTicketMenuButton

/**
 * The default factory throws, so Content fails at LocalEvents.current unless a
 * CompositionLocalProvider supplies an InputEvent; both the screen and Preview provide one before
 * calling Content.
 */
private val LocalEvents =
    compositionLocalOf<InputEvent> { error("No InputEvents Provided") }

/**
 * The json string reaches the view model only through the LoadEvent sent below; the screen never
 * parses it itself.
 */
@Composable
fun DistributorTicketMenuScreen(
    viewModel: DistributorTicketMenuViewModel = hiltViewModel(),
    json: String,
) {
    val context = LocalContext.current
    val navUtils = CommonUtils.LocalNavUtils.current
    val state by viewModel.state
    // The effect is keyed on context, so it runs once per context; a new context restarts it and
    // sends LoadEvent again. The load is sent before collect starts because collect suspends this
    // coroutine while it collects, so anything placed after it runs only once collection ends.
    LaunchedEffect(context) {
        viewModel.onEvent(DistributorTicketMenuEvent.LoadEvent(json))
        viewModel.channel.collect { event ->
            when (event) {
                is ResultEvent.ShowSnackbar -> {
                    // The message is turned into text with the current context before showSnackbar
                    // receives it, so showSnackbar gets a plain string.
                    viewModel.showSnackbar(event.message.asString(context))
                }

                is ResultEvent.SessionExpired -> {
                    // The message is shown first, then navUtils.sessionExpired takes over
                    // navigation.
                    viewModel.showSnackbar(event.message.asString(context))
                    navUtils.sessionExpired()
                }
            }
        }
    }
    // A new InputEvent is built on every recomposition. Because state is a delegated local, each
    // lambda reads state.event or state.reportUrl when it is clicked, not when it is created.
    // Transfer and Sell open the same DistributorTransferTicketScreen and differ only in the
    // boolean: false for transfer, true for sell.
    val inputEvent = InputEvent(
        onBackClick = { navUtils.popBackStack() },
        onDistributorSettingClick = {
            navUtils.navigateTo(Screen.DistributorSettingScreen(CommonUtils.toJsonString(state.event)))
        },
        onDistributorSubDistributorClick = {
            navUtils.navigateTo(
                Screen.DistributorSubDistributorScreen(CommonUtils.toJsonString(state.event)),
            )
        },
        onMyTicketsClick = {
            navUtils.navigateTo(Screen.DistributorViewTicketScreen(CommonUtils.toJsonString(state.event)))
        },
        onTransferTicketClick = {
            navUtils.navigateTo(
                Screen.DistributorTransferTicketScreen(
                    CommonUtils.toJsonString(state.event),
                    false,
                ),
            )
        },
        onSellTicketClick = {
            navUtils.navigateTo(
                Screen.DistributorTransferTicketScreen(
                    CommonUtils.toJsonString(state.event),
                    true,
                ),
            )
        },
        onReportsClick = {
            navUtils.navigateTo(
                Screen.WebView(context.getString(R.string.reports), state.reportUrl),
            )
        },
        onDisplayQRCodeClick = {
            navUtils.navigateTo(Screen.DistributorQRCodeScreen(CommonUtils.toJsonString(state.event)))
        },
    )
    // Content reads these callbacks from LocalEvents, so they must be provided around it here.
    CompositionLocalProvider(
        LocalEvents provides inputEvent,
    ) {
        Content(state = state)
    }
}

/**
 * Every click handler comes from LocalEvents, and everything shown comes from the state parameter.
 */
@Composable
private fun Content(state: DistributorTicketMenuState) {
    val events = LocalEvents.current
    ScreenBox(
        title = stringResource(R.string.distributor_menu),
        onBackPress = events.onBackClick,
        scrollable = false,
    ) {
        // GridCells.Fixed(3) puts three buttons in each row. weight(1f) gives the grid the space
        // left inside ScreenBox's content.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .weight(1f)
                .padding(sidePaddingSmall)
                .fillMaxWidth(),
        ) {
            // GridItemSpan(3) makes the header fill a whole row, so the first button starts at the
            // beginning of the next row.
            item(span = {
                GridItemSpan(3)
            }) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Spacer(modifier = Modifier.height(spaceMedium))
                    DataText(
                        text = state.name,
                        modifier = Modifier.padding(horizontal = sidePaddingSmall),
                        style = MaterialTheme.typography.displaySmall,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(modifier = Modifier.height(spaceSmall))
                    DataText(
                        text = state.shortDescription,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = sidePaddingSmall),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge,
                    )
                }
            }
            item(span = {
                GridItemSpan(3)
            }) {
            }
            // When the event is expired, this whole block is skipped and only Reports is shown.
            // Button counts by case: not expired and not sub gives 7 buttons in rows of 3, 3 and
            // 1; not expired and sub gives 6 buttons in two full rows; expired gives 1 button.
            if (!state.isExpired) {
                item {
                    // Every button gets enabled = state.event != null, so before an event is
                    // loaded each one is disabled.
                    DistributorTicketMenuButton(
                        icon = painterResource(id = R.drawable.icon_ticket),
                        contentDescription = stringResource(R.string.ticket_icon_desc),
                        text = stringResource(R.string.my_tickets),
                        onClick = events.onMyTicketsClick,
                        enabled = state.event != null,
                    )
                }
                item {
                    DistributorTicketMenuButton(
                        icon = painterResource(id = R.drawable.icon_send),
                        contentDescription = stringResource(R.string.send_token_icon_desc),
                        text = stringResource(R.string.transfer_ticket),
                        onClick = events.onTransferTicketClick,
                        enabled = state.event != null,
                    )
                }
                item {
                    DistributorTicketMenuButton(
                        icon = painterResource(id = R.drawable.icon_sell),
                        contentDescription = stringResource(R.string.sell_token_icon_desc),
                        text = stringResource(R.string.sell_ticket),
                        onClick = events.onSellTicketClick,
                        enabled = state.event != null,
                    )
                }
                // Manage Sub Distributors is left out when state.isSub is true, which is why the
                // second case above has one button fewer.
                if (!state.isSub) {
                    item {
                        DistributorTicketMenuButton(
                            icon = painterResource(id = R.drawable.icon_group),
                            contentDescription = stringResource(R.string.groups_icon_desc),
                            text = stringResource(R.string.manage_sub_distributors),
                            onClick = events.onDistributorSubDistributorClick,
                            enabled = state.event != null,
                        )
                    }
                }
                item {
                    DistributorTicketMenuButton(
                        icon = painterResource(id = R.drawable.icon_qr),
                        contentDescription = stringResource(R.string.qr_code_icon_desc),
                        text = stringResource(R.string.display_qr_code),
                        onClick = events.onDisplayQRCodeClick,
                        enabled = state.event != null,
                    )
                }
                item {
                    DistributorTicketMenuButton(
                        icon = painterResource(id = R.drawable.icon_account),
                        contentDescription = stringResource(R.string.profile_setting_icon_desc),
                        text = stringResource(R.string.edit_distributor_info),
                        onClick = events.onDistributorSettingClick,
                        enabled = state.event != null,
                    )
                }
            }
            // Reports sits outside the isExpired check, so it is the one button present in every
            // case. It is still disabled while state.event is null, even though its click uses
            // state.reportUrl and not the event.
            item {
                DistributorTicketMenuButton(
                    icon = painterResource(id = R.drawable.icon_report),
                    contentDescription = stringResource(R.string.report_icon_desc),
                    text = stringResource(R.string.reports),
                    onClick = events.onReportsClick,
                    enabled = state.event != null,
                )
            }
        }
    }
}

/**
 * The preview draws Content alone, without the view model, the LaunchedEffect or navigation.
 */
@Preview
@Composable
private fun Preview() {
    // This preview state is never written, so the preview shows the default
    // DistributorTicketMenuState.
    val state by remember { mutableStateOf(DistributorTicketMenuState()) }
    // InputEvent() is called with no arguments, so every callback has a default value, and clicks
    // in the preview go to those defaults.
    val inputEvent = InputEvent()
    PreviewBox {
        CompositionLocalProvider(
            LocalEvents provides inputEvent,
        ) {
            Content(state = state)
        }
    }
}
