/*
 * Shows an event organiser's ticket menu. While the event is unpaid it shows a payment screen with
 * an amount due; once paid it shows a grid of management tiles. The stateful
 * OrganiserTicketMenuScreen reads state from the view model, starts loading from the passed JSON
 * and forwards channel results to OrganiserTicketMenuResultCollector. It bundles every click
 * handler into one InputEvent and provides it through LocalEvents. Content is stateless: it reads
 * only that local and the state it is given, so the preview can render it with defaults.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.PopupDialog
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenHeader
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.headerGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen

/**
 * Has no usable default: reading it outside a CompositionLocalProvider throws. Both the screen and
 * the preview must provide an InputEvent before calling Content.
 */
private val LocalEvents =
    compositionLocalOf<InputEvent> { throw IllegalStateException("No InputEvents Provided") }

@Composable
fun OrganiserTicketMenuScreen(
    viewModel: OrganiserTicketMenuViewModel = hiltViewModel(),
    eventJson: String? = null,
) {
    // Delegated local, so each read of state, including reads inside the click lambdas below,
    // fetches the current value. For example, a navigation click serialises whatever event is
    // loaded at click time, not at composition time.
    val state by viewModel.state

    val context = LocalContext.current
    val navUtils = CommonUtils.LocalNavUtils.current

    // Keyed on context, so the load and the collector restart only when the context changes, not
    // on every recomposition. LoadEvent is sent before collection starts. collect never returns
    // while the effect is active, so no code can follow it in this block.
    LaunchedEffect(key1 = context) {
        viewModel.onEvent(event = OrganiserTicketMenuEvent.LoadEvent(json = eventJson))
        // A new collector wrapper is built for each result, using the context and navUtils
        // captured when the effect started.
        viewModel.channel.collect { result ->
            OrganiserTicketMenuResultCollector(
                viewModel = viewModel,
                context = context,
                navUtils = navUtils
            ).emit(result)
        }
    }

    // Rebuilt on every recomposition. Most handlers navigate to a route carrying the current event
    // as a JSON string, so each destination screen receives its own copy of the event data.
    val input = InputEvent(
        onBackClick = {
            navUtils.popBackStack()
        },
        onToggleStatus = {
            viewModel.onEvent(event = OrganiserTicketMenuEvent.OnToggleStatus(status = it))
        },
        onPhotoGalleryClick = {
            navUtils.navigateTo(
                route = Screen.OrganiserPhotoGalleryScreen(
                    json = CommonUtils.toJsonString(state.event)
                )
            )
        },
        onTopUpClick = {
            navUtils.navigateTo(
                route = Screen.OrganiserTicketQuotaScreen(
                    json = CommonUtils.toJsonString(state.event)
                )
            )
        },
        onTransferTicketClick = {
            navUtils.navigateTo(
                route = Screen.OrganiserTransferTicketScreen(json = CommonUtils.toJsonString(state.event))
            )
        },
        onOrganisationSettingClick = {
            navUtils.navigateTo(route = Screen.OrganiserSettingScreen(json = CommonUtils.toJsonString(state.event)))
        },
        onEventSettingClick = {
            navUtils.navigateTo(
                route = Screen.OrganiserTicketEventSettingScreen(
                    json = CommonUtils.toJsonString(state.event)
                )
            )
        },
        onTicketSettingClick = {
            navUtils.navigateTo(
                route = Screen.OrganiserTicketTypeScreen(
                    json = CommonUtils.toJsonString(state.event)
                )
            )
        },
        onTableSettingClick = {
            navUtils.navigateTo(
                route = Screen.OrganiserManageTicketScreen(
                    json = CommonUtils.toJsonString(state.event)
                )
            )
        },
        onManageDistributorClick = {
            navUtils.navigateTo(
                route = Screen.OrganiserDistributorScreen(
                    json = CommonUtils.toJsonString(state.event)
                )
            )
        },
        onManageTicketCheckerClick = {
            navUtils.navigateTo(
                route = Screen.OrganiserTicketCheckerScreen(json = CommonUtils.toJsonString(state.event))
            )
        },
        onReportClick = {
            navUtils.navigateTo(
                route = Screen.WebView(
                    title = context.getString(R.string.reports),
                    url = state.reportUrl
                )
            )
        },
        onPaymentClick = {
            viewModel.onEvent(event = OrganiserTicketMenuEvent.OnPayment(context = context))
        },
        onSPAYDialogDismiss = {
            viewModel.onEvent(event = OrganiserTicketMenuEvent.OnCloseSPAYDialog)
        }
    )

    // Content is given state explicitly but gets its handlers only through LocalEvents.
    CompositionLocalProvider(LocalEvents provides input) { Content(state = state) }
}

@Composable
internal fun Content(state: OrganiserTicketMenuState) {
    // Throws if no InputEvent was provided higher in the composition.
    val events = LocalEvents.current
    val context = LocalContext.current

    // System bar insets: the top value sizes the gradient strip below, and the bottom value pads
    // the column so content clears the navigation bar.
    val bottomPadding = WindowInsets.systemBars.asPaddingValues()

    // The dialog stays on screen for as long as showSPAYDialog is true. Clearing it is left to
    // events.onSPAYDialogDismiss.
    if (state.showSPAYDialog) {
        PopupDialog(
            title = stringResource(R.string.cancel),
            onDismiss = events.onSPAYDialogDismiss,
            confirmText = stringResource(R.string.ok),
            onConfirm = {
                // Open the SPAY listing in the store app, or in the browser when no store app is present
                try {
                    // Throws ActivityNotFoundException when no installed app handles the market
                    // scheme, which routes control to the catch branch.
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=my.gov.sarawak.paybills")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    // Same listing opened through an https URL, which a browser can handle.
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=my.gov.sarawak.paybills")
                        )
                    )
                }

            }) {
            Text(
                text = stringResource(R.string.spay_wallet_app_not_installed)
            )
        }
    }

    // The column fills the screen and uses Arrangement.Top. The weighted AnimatedContent then
    // takes all height left after the inset strip and the header.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background)
            .padding(bottom = bottomPadding.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Fills the status bar area with the header gradient, so the bar blends with the header
        // drawn under it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(brush = headerGradient)
                .height(height = bottomPadding.calculateTopPadding())
        )

        ScreenHeader(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.organiser_menu),
            onBackPress = events.onBackClick
        )

        // Switches between two layouts on isPaid, animating when the flag changes: true shows the
        // management grid, false shows the payment prompt.
        AnimatedContent(
            targetState = state.isPaid,
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f)
        ) { targetState ->
            if (targetState) {
                // Three tiles per row. With a non-expired event there are ten tiles: gallery,
                // eight management tiles and report. These fill rows of 3, 3, 3 and 1. An expired
                // event leaves only gallery and report in a single row.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(count = 3),
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Spans all three columns, so the details block takes a full row above the
                    // tiles.
                    item(span = { GridItemSpan(3) }) {
                        // The item factory's result is invoked with the grid item scope as its
                        // receiver.
                        OrganiserTicketMenuDetailsItem(state = state, events = events)(this)
                    }

                    item(span = { GridItemSpan(3) }) {
                        Spacer(modifier = Modifier.height(height = spaceSmall))
                    }

                    item {
                        OrganiserTicketMenuGalleryItem(state = state, events = events)(this)
                    }

                    // Expired events keep only read-only tiles: the gallery above and the report
                    // below. Top-up, transfer, settings, distributor and checker tiles are
                    // dropped.
                    if (!state.isExpired) {
                        item {
                            OrganiserTicketMenuTopUpItem(state = state, events = events)(this)
                        }

                        item {
                            OrganiserTicketMenuTransferItem(state = state, events = events)(this)
                        }

                        item {
                            EditOrgInfoButton(state = state, events = events)(this)
                        }

                        item {
                            EditEventInfoButton(state = state, events = events)(this)
                        }

                        item {
                            TicketIssuanceButton(state = state, events = events)(this)
                        }

                        item {
                            OrganiserTicketMenuTableSettingItem(state = state, events = events)(this)
                        }

                        item {
                            OrganiserTicketMenuDistributorItem(state = state, events = events)(this)
                        }

                        item {
                            OrganiserTicketMenuCheckerItem(state = state, events = events)(this)
                        }
                    }

                    // Shown whether or not the event is expired. Its click opens a WebView at
                    // state.reportUrl.
                    item {
                        OrganiserTicketMenuReportItem(state = state, events = events)(this)
                    }
                }
            } else {
                // Payment layout used until isPaid becomes true.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(height = spaceMedium))

                    DataText(
                        modifier = Modifier.padding(horizontal = sidePaddingSmall),
                        text = state.name,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.displaySmall
                    )

                    Spacer(modifier = Modifier.height(height = spaceSmall))

                    DataText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = sidePaddingSmall),
                        text = state.shortDescription,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge
                    )

                    // This weighted spacer and the one after the amount share the leftover height
                    // equally. The amount block therefore sits midway between the description and
                    // the payment row.
                    Spacer(modifier = Modifier.weight(weight = 1f))

                    Text(
                        text = stringResource(R.string.total_amount_due),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = sidePadding),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge
                    )

                    // Shows orderAmountToPay as given by the state, with no formatting applied
                    // here.
                    DataText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = sidePadding),
                        text = state.orderAmountToPay,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.displaySmall
                    )

                    Spacer(modifier = Modifier.weight(weight = 1f))

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = sidePadding),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.spay_logo),
                            contentDescription = stringResource(R.string.spay),
                            modifier = Modifier.size(size = 80.dp)
                        )

                        Text(
                            text = stringResource(R.string.pay_via_spay),
                            modifier = Modifier.weight(weight = 1f),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge
                        )
                    }

                    // The click only forwards to the view model with the context. Whether payment
                    // proceeds or showSPAYDialog is set is decided there.
                    Button(
                        onClick = events.onPaymentClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = sidePadding, vertical =  spaceMedium),
                        shape = RoundedCornerShape(size = cornerRadiusSmall)
                    ) {
                        Text(text = stringResource(R.string.proceed))
                    }
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun Preview() {
    // Default state. The value is never changed, so the preview shows one fixed layout chosen by
    // the defaults, such as isPaid.
    val state by remember { mutableStateOf(value = OrganiserTicketMenuState()) }
    // Default InputEvent, supplied only to satisfy LocalEvents.
    val inputEvent = InputEvent()

    PreviewBox {
        CompositionLocalProvider(LocalEvents provides inputEvent) {
            Content(state = state)
        }
    }
}
