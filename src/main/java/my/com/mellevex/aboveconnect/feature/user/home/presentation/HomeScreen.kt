/*
 * Shows the home screen for a signed-in user and wires its taps to navigation or to the view
 * model. HomeScreen takes state and a result channel from a Hilt-provided HomeViewModel, asks it
 * to load data once, and turns navigation results into calls on the navigation helper from
 * CommonUtils.LocalNavUtils. Every click handler is built there as a lambda, bundled into one
 * InputEvent and handed down through the LocalEvents composition local, so Content only reads a
 * HomeState and calls handlers. Content stacks a gradient header, a welcome message, a three-cell
 * shortcut grid, a list of slide cards and a bottom navigation bar. Preview draws Content with a
 * default HomeState and no-op handlers.
 */
package my.com.mellevex.aboveconnect.feature.user.home.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.AnimatedBorderCard
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.backgroundGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.headerGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.secondaryGoldColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.user.home.domain.models.Slide

/**
 * Collects every action the layout can fire. Each field defaults to a no-op, so InputEvent() with
 * no arguments, as Preview uses, renders the screen without wiring any behaviour.
 */
data class InputEvent(
    val onInboxClick: () -> Unit = {},
    val onProfileClick: () -> Unit = {},
    val onEventClick: () -> Unit = {},
    val onTicketHomeClick: () -> Unit = {},
    val onDonationClick: () -> Unit = {},
    val onWalletClick: () -> Unit = {},
    val onSlideClick: (Slide) -> Unit = {},
    val onNavigate: (Int) -> Unit = {}
)

/**
 * The default factory throws, so reading LocalEvents.current outside a CompositionLocalProvider
 * that supplies an InputEvent fails during composition. HomeScreen and Preview both provide one
 * before calling Content.
 */
private val LocalEvents = compositionLocalOf<InputEvent> {
    error("No InputEvents Provided")
}

/**
 * Connects the view model to the stateless layout. The handlers below read state.value when they
 * run, not when they are created, so a tap sees the state as it is at the moment of the tap.
 */
@Composable
fun HomeScreen(
    model: HomeViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val utils = CommonUtils.LocalNavUtils.current
    val state = model.state


        // Keyed on context, this effect runs once per context and restarts, sending LoadData
        // again, if the context changes. collect suspends here, so anything placed after it in
        // this block waits until collection ends. Only NavigateEvent results are acted on, and
        // every other result type falls into the empty else branch.
        LaunchedEffect(context) {
            model.onEvent(HomeEvent.LoadData)
            model.channel.collect { result ->
                when (result) {
                    is HomeViewModel.ResultEvent.NavigateEvent -> {
                        utils.navigateTo(route = result.route)
                    }

                    else -> {}
                }
            }
        }

    val onInboxClick: () -> Unit = {
        utils.navigateTo(Screen.InboxScreen)
    }

    val onProfileClick: () -> Unit = {
        utils.navigateTo(Screen.ProfileScreen)
    }

    // Requires eventIdToView to be non-null when it runs. The type check ignores case, so "token"
    // or "Token" opens EventInfoScreen and any other type opens TicketEventInfoScreen. Either way
    // the whole event object is serialised with CommonUtils.toJsonString and passed as the screen
    // argument.
    val onEventClick: () -> Unit = {
        if (state.value.eventIdToView!!.eventType.uppercase() == "TOKEN") {
            utils.navigateTo(Screen.EventInfoScreen(CommonUtils.toJsonString(state.value.eventIdToView)))
        } else {
            utils.navigateTo(Screen.TicketEventInfoScreen(CommonUtils.toJsonString(state.value.eventIdToView)))
        }
    }

    val onTicketHomeClick: () -> Unit = {
        utils.navigateTo(Screen.TicketHomeScreen)
    }

    // The donation and wallet shortcuts do not navigate. Each one only asks the view model to show
    // a "Coming Soon" snackbar.
    val onDonationClick: () -> Unit = {
        model.showSnackbar(
            message = "Coming Soon"
        )
    }

    val onWalletClick: () -> Unit = {
        model.showSnackbar(
            message = "Coming Soon"
        )
    }

    // The web view URL is slideUrl with the slide id appended directly, with no separator added.
    // For example, slideUrl "base/" and id 7 give "base/7". The page title is passed as an empty
    // string.
    val onSlideClick: (slide: Slide) -> Unit = { slide ->
        utils.navigateTo(Screen.WebView(
            title = "",
            url = state.value.slideUrl + slide.id))
    }

    // The index follows the order of R.array.pages and of the icon list in Content: 1 opens
    // tickets, 2 opens inbox and 3 opens profile. Index 0 is the current home item and has no
    // branch, so tapping it does nothing, and any other index is also ignored.
    val onNavigate: (index: Int) -> Unit = { index ->
        when (index) {
            1 -> utils.navigateTo(Screen.MyTicketsScreen)
            2 -> utils.navigateTo(Screen.InboxScreen)
            3 -> utils.navigateTo(Screen.ProfileScreen)
        }
    }

    // A new InputEvent is built on every recomposition of HomeScreen, gathering the local handlers
    // into the single object that Content reads.
    val events = InputEvent(
        onInboxClick = onInboxClick,
        onProfileClick = onProfileClick,
        onEventClick = onEventClick,
        onTicketHomeClick = onTicketHomeClick,
        onDonationClick = onDonationClick,
        onWalletClick = onWalletClick,
        onSlideClick = onSlideClick,
        onNavigate = onNavigate,
    )


    // Supplies events to Content and to everything it composes through LocalEvents.current, so
    // handlers are not threaded through parameters.
    CompositionLocalProvider(
        LocalEvents provides events
    ) {
        Content(state = state.value)
    }
}

/**
 * Draws the whole screen from the given state alone and takes its actions from LocalEvents, which
 * is what lets Preview render it without a view model.
 */
@Composable
private fun Content(
    state: HomeState
) {
    // Only the top inset is used, to size a gradient strip so that the header colour continues
    // under the status bar.
    val paddingValues = WindowInsets.systemBars.asPaddingValues()
    val events = LocalEvents.current
    val context = LocalContext.current

    // Labels, icon descriptions and painters form three parallel lists indexed together in the
    // navigation bar. The bar loops over navigationItems, so both string arrays must have at most
    // four entries, or navigationItemsIcon[index] goes out of range.
    val navigationItems = stringArrayResource(id = R.array.pages)
    val navigationItemsIconDesc = stringArrayResource(id = R.array.pages_icon_desc)
    val navigationItemsIcon = listOf(
        painterResource(R.drawable.icon_home),
        painterResource(R.drawable.icon_ticket),
        painterResource(R.drawable.icon_inbox),
        painterResource(R.drawable.icon_account),
    )

    // Only the slides area below carries weight(1f). It takes whatever height is left after the
    // header, message and grid, which keeps the navigation bar pinned to the bottom.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(paddingValues.calculateTopPadding())
                    .background(headerGradient),
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(headerGradient)
                    .padding(sidePaddingSmall),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) on the text column gives it all the row width left after the spacer
                // and the profile button, so the button stays at the right edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {

                    Column(
                        modifier = Modifier
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        Text(
                            text = stringResource(R.string.welcome_home),
                            modifier = Modifier
                                .fillMaxWidth(),
                            style = MaterialTheme.typography.headlineSmall,
                            fontWeight = FontWeight.Bold
                        )

                        // Shows state.name on the line under the localised greeting, in the same
                        // bold headline style.
                        DataText(
                            modifier = Modifier
                                .fillMaxWidth(),
                            text = state.name,
                            style = MaterialTheme.typography.headlineSmall,
                            fontWeight = FontWeight.Bold
                        )
                    }

                    Spacer(modifier = Modifier.width(spaceMedium))

                    IconButton(
                        onClick = events.onProfileClick,
                        colors = IconButtonDefaults.iconButtonColors(contentColor = Color.Black),
                        content = {
                            Icon(
                                painter = painterResource(R.drawable.rounded_person_24),
                                contentDescription = stringResource(R.string.profile_icon_desc)
                            )
                        },
                    )
                }

            }

            // Falls back to the home_message string resource when state.welcomeMessage is null.
            Text(
                text = state.welcomeMessage ?: stringResource(R.string.home_message),
                modifier = Modifier
                    .padding(horizontal = sidePaddingSmall, vertical = spaceMedium),
                style = MaterialTheme.typography.bodyMedium,
            )

            // Fixed(3) with exactly three items gives a single row of shortcuts: tickets, wallet
            // and inbox, each taking a third of the width.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.fillMaxWidth()
            ) {
                item {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier.padding(spaceMedium)
                    ) {

                        // tint = Color.Unspecified draws the drawable in its own colours instead
                        // of the IconButton content colour. The same applies to the other two
                        // shortcuts.
                        IconButton(
                            onClick = events.onTicketHomeClick,
                            content = {
                                Icon(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    painter = painterResource(R.drawable.icon_home_item_1),
                                    contentDescription = stringResource(R.string.ticket_home_icon_desc),
                                    tint = Color.Unspecified
                                )
                            }
                        )

                        Text(
                            text = stringResource(R.string.ticket_home),
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                item {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier.padding(spaceMedium)
                    ) {

                        IconButton(
                            onClick = events.onWalletClick,
                            content = {
                                Icon(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    painter = painterResource(R.drawable.icon_home_item_2),
                                    contentDescription = stringResource(R.string.wallet_icon_desc),
                                    tint = Color.Unspecified
                                )
                            }
                        )

                        Text(
                            text = stringResource(R.string.e_wallet),
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                item {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier.padding(spaceMedium)
                    ) {

                        IconButton(
                            onClick = events.onInboxClick,
                            content = {
                                Icon(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    painter = painterResource(R.drawable.icon_home_item_3),
                                    contentDescription = stringResource(R.string.inbox_icon_desc),
                                    tint = Color.Unspecified
                                )
                            }
                        )

                        Text(
                            text = stringResource(R.string.inbox),
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        // The target state is whether any slides exist, so the area animates only when the list
        // switches between empty and non-empty. When slides is empty the block draws nothing,
        // leaving just the grey background filling the weighted space.
        AnimatedContent(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(backgroundGreyColor),
            targetState = state.slides.isNotEmpty(),
        ) {
            if (state.slides.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(headerGradient),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Each slide gets a spaceMedium spacer above and below its card. Neighbouring
                    // cards are therefore separated by twice spaceMedium, and the first card sits
                    // one spaceMedium below the top of the list.
                    items(state.slides) { slide ->
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Spacer(Modifier.height(spaceMedium))

                            // The card has an empty description. A tap passes the slide to
                            // onSlideClick.
                            AnimatedBorderCard(
                                content = {
                                    Column(
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // The title has padding on all sides. The description
                                        // under it has only horizontal padding, and the spacer
                                        // between them sets their gap.
                                        Text(
                                            text = slide.title,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(sidePaddingSmall),
                                            textAlign = TextAlign.Center,
                                            style = MaterialTheme.typography.headlineSmall,
                                        )

                                        Spacer(Modifier.height(spaceMedium))

                                        Text(
                                            text = slide.description,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = sidePaddingSmall),
                                            textAlign = TextAlign.Center,
                                            style = MaterialTheme.typography.titleMedium,
                                        )

                                        Spacer(Modifier.height(spaceMedium))
                                    }
                                },
                                contentDescription = "",
                                onclick = { events.onSlideClick(slide) },
                            )
                            Spacer(Modifier.height(spaceMedium))
                        }
                    }
                }
            }
        }
        // selected is fixed to index == 0, so the first item, home, is always marked as current on
        // this screen. Both selected and unselected icons and text use onSurface, so only the
        // indicator shows the selection: secondaryGoldColor with its alpha set to 0.5 by copy.
        NavigationBar(
            modifier = Modifier.fillMaxWidth(),
            containerColor = MaterialTheme.colorScheme.background
        ) {
            navigationItems.forEachIndexed { index, label ->
                NavigationBarItem(
                    selected = index == 0,
                    onClick = { events.onNavigate(index) },
                    icon = {
                        Icon(
                            painter = navigationItemsIcon[index],
                            contentDescription = navigationItemsIconDesc[index],
                            tint = Color.Unspecified,
                        )
                    },
                    label = {
                        Text(
                            text = label,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    },
                    alwaysShowLabel = true,
                    colors = NavigationBarItemDefaults.colors(
                        selectedIconColor = MaterialTheme.colorScheme.onSurface,
                        selectedTextColor = MaterialTheme.colorScheme.onSurface,
                        indicatorColor = secondaryGoldColor.copy(0.5f),
                        unselectedIconColor = MaterialTheme.colorScheme.onSurface,
                        unselectedTextColor = MaterialTheme.colorScheme.onSurface,
                    )
                )
            }
        }
    }
}

/**
 * Renders Content in light and dark themes from a default HomeState, which is remembered but never
 * changed. The default InputEvent makes every tap a no-op, and no view model is involved.
 */
@PreviewLightDark
@Composable
private fun Preview() {
    val state by remember { mutableStateOf(HomeState()) }
    val inputEvent = InputEvent()
    PreviewBox {
        CompositionLocalProvider(
            LocalEvents provides inputEvent
        ) {
            Content(state = state)
        }
    }
}
