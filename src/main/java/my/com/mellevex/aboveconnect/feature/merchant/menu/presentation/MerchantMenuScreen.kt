/*
 * Shows a merchant's menu: the merchant name, a short description, a link to other events and a
 * three-column grid of four actions (QR code, sales, settings and reports). On first composition
 * it asks the view model to load from eventJson unless it has already loaded. It then listens to
 * two channels: its own view model's results, which show snackbars or send an expired session to
 * login, and the shared view model, where a merchant selection triggers a reload. While a reload
 * runs, the content is blurred and a loading indicator is shown. Back and forward navigation are
 * handed to the caller's callbacks.
 */
package my.com.mellevex.aboveconnect.feature.merchant.menu.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import kotlinx.coroutines.launch

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.Loading
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryBlueColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceExtraLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel.ResultEvent.SelectMerchantEvent
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.core.util.Screen.LoginScreen
import my.com.mellevex.aboveconnect.core.util.Screen.MerchantOtherEventScreen
import my.com.mellevex.aboveconnect.core.util.Screen.MerchantQRCodeScreen
import my.com.mellevex.aboveconnect.core.util.Screen.MerchantSalesScreen
import my.com.mellevex.aboveconnect.core.util.Screen.MerchantSettingsScreen
import my.com.mellevex.aboveconnect.core.util.Screen.WebView
import my.com.mellevex.aboveconnect.feature.merchant.menu.presentation.MerchantMenuViewModel.ResultEvent
import my.com.mellevex.aboveconnect.feature.merchant.menu.presentation.components.MerchantMenuButton

/**
 * Both view models default to Hilt instances. The caller supplies eventJson, which may be null,
 * along with the navigation callbacks.
 */
@Composable
fun MerchantMenuScreen(
    sharedViewModel: SharedViewModel = hiltViewModel(),
    viewModel: MerchantMenuViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // state.value is read at each use rather than cached, so click lambdas see the state as it is
    // at click time, not as it was when composed.
    val state = viewModel.state

    // Height of the first menu button, reused for the filler rows below the grid
    var height by remember { mutableStateOf(0.dp)}

    // Keyed on context, so the block restarts only if the context changes. The three launches run
    // concurrently, and both collectors stay active for as long as this effect is in composition.
    LaunchedEffect(context) {
        launch {
            // The isLoaded guard stops a repeat load when the effect restarts but the view model
            // still holds loaded data.
            if (!state.value.isLoaded) viewModel.onEvent(MerchantMenuEvent.LoadEvent(eventJson))
        }
        launch {
            viewModel.channel.collect { event ->
                when (event) {
                    is ResultEvent.ShowSnackbar -> viewModel.showSnackbar(event.message.asString(context))

                    is ResultEvent.SessionExpired -> {
                        // The snackbar is requested before navigating away, so the message is
                        // already queued when the login screen takes over.
                        viewModel.showSnackbar(event.message.asString(context))

                        navTo(LoginScreen, true)
                    }
                }
            }
        }

        launch {
            // A merchant chosen elsewhere through the shared view model reloads this screen with
            // the selected event instead of the one that came in through eventJson.
            sharedViewModel.channel.collect { event ->
                if (event is SelectMerchantEvent) viewModel.onEvent(MerchantMenuEvent.ReloadEvent(event.event))
            }
        }
    }

    // The blur switches between the theme's blur and unBlur values while isReloading is true, so
    // the stale content stays visible but dimmed behind the loader.
    ScreenBox(
        modifier = Modifier.blur(
            if (state.value.isReloading) blur
            else unBlur
        ),
        title = stringResource(R.string.merchant_menu),
        onBackPress = popBackStack,
    ) {
        Spacer(Modifier.height(spaceMedium))

        DataText(
            modifier = Modifier.padding(horizontal = sidePaddingSmall),
            text = state.value.name,
            style = MaterialTheme.typography.displaySmall,
            fontWeight = FontWeight.Bold
        )

        Spacer(Modifier.height(spaceSmall))

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = state.value.shortDescription,
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold
        )

        Spacer(Modifier.height(spaceMedium))

        TextButton(
            modifier = Modifier.padding(horizontal = sidePaddingSmall),
            onClick = {
                navTo(MerchantOtherEventScreen(CommonUtils.toJsonString(state.value.eventList)),false)
            },
            colors = ButtonDefaults.textButtonColors(
                contentColor = primaryBlueColor
            )
        ) {
            ComposableSingletonsMerchantMenuScreenKt.viewOtherEventsButtonContent(this)
        }

        Spacer(Modifier.height(spaceExtraLarge))
        // Weight 0.3 here against the grid's weight 1 splits the leftover height in a 0.3 to 1
        // ratio. For example, 260dp of leftover space gives the spacer 60dp and the grid 200dp,
        // which pushes the grid toward the bottom.
        Spacer(Modifier.weight(0.3f))

        LazyVerticalGrid(
            modifier = Modifier
                .weight(1f)
                .padding(sidePaddingSmall)
                .fillMaxWidth(),
            columns = GridCells.Fixed(3),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            item {
                // Every action button is disabled until state.value.event is non-null. Each of the
                // first three serializes that event to JSON for its destination.
                MerchantMenuButton(
                    modifier = Modifier.onGloballyPositioned {
                        // This runs after layout and converts the measured pixel height to dp. For
                        // example, 240px at a density of 2.0 becomes 120dp. Writing the state
                        // recomposes the filler spacers with that height.
                        height = with(density) {
                            it.size.height.toDp()
                        }
                    },
                    icon = painterResource(R.drawable.icon_qr),
                    iconDescription = stringResource(R.string.qr_code_icon_desc),
                    text = stringResource(R.string.display_qr_code),
                    enabled = state.value.event != null,
                    onClick = {
                        navTo(MerchantQRCodeScreen(CommonUtils.toJsonString(state.value.event)),false)
                    }
                )
            }

            item {
                MerchantMenuButton(
                    text = stringResource(R.string.my_sales),
                    icon = painterResource(R.drawable.icon_token),
                    iconDescription = stringResource(R.string.token_icon_desc),
                    enabled = state.value.event != null,
                    onClick = {
                        navTo(MerchantSalesScreen(CommonUtils.toJsonString(state.value.event)),false)
                    }
                )
            }
            item {
                MerchantMenuButton(
                    text = stringResource(R.string.merchant_setting),
                    icon = painterResource(R.drawable.icon_account),
                    iconDescription = stringResource(R.string.profile_setting_icon_desc),
                    enabled = state.value.event != null,
                    onClick = {
                        navTo(MerchantSettingsScreen(CommonUtils.toJsonString(state.value.event)),false)
                    }
                )
            }
            // onClick is not a composable context, so the title is read with context.getString
            // instead of stringResource. The page opened is state.value.reportUrl.
            item {
                MerchantMenuButton(
                    text = stringResource(R.string.reports),
                    icon = painterResource(R.drawable.icon_report),
                    iconDescription = stringResource(R.string.report_icon_desc),
                    enabled = state.value.event != null,
                    onClick = {
                        navTo(
                            WebView(
                                title = context.getString(R.string.reports),
                                url = state.value.reportUrl
                            ),
                            false
                        )
                    }
                )
            }
            // Four buttons plus five fillers make nine cells, which is exactly three rows of
            // three. The fillers take the first button's measured height, so the rows are evenly
            // sized for SpaceBetween. Their height stays 0dp until that button has been laid out.
            items(5) {
               Spacer(Modifier.height(height))
            }
        }
    }
    // The loader is emitted after ScreenBox, outside its blur modifier, so it is not blurred
    // itself.
    Loading(visible = state.value.isReloading)
}

/**
 * The preview renders an empty PreviewBox, not this screen.
 */
@Composable
@Preview
private fun Preview() {
    PreviewBox {
    }
}
