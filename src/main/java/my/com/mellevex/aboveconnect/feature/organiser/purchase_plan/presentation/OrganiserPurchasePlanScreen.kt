/*
 * Renders the organiser's top-up plan purchase screen and connects it to its view model. On first
 * composition it passes the incoming event JSON to the view model, then collects the view model's
 * result channel to show snackbars, send the user to login when the session expires, or open the
 * payment screen. State flags decide whether the missing-payment-app dialog appears and whether
 * the content is blurred under a loading overlay.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.Loading
import my.com.mellevex.aboveconnect.core.presentation.components.PopupDialog
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.presentation.OrganiserPurchasePlanViewModel.ResultEvent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrganiserPurchasePlanScreen(
    viewModel: OrganiserPurchasePlanViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (
        route: Screen,
        singleTop: Boolean?,
        popUpToInclusive: Boolean?
    ) -> Unit
) {
    val state = viewModel.state
    val context = LocalContext.current
    // The sheet skips its half-open stage, and its check rejects any change to Hidden, so a swipe
    // cannot dismiss it.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden }
    )

    // Keyed on context, so the load and the collection restart only if the context changes. The
    // load is sent before collect because collect suspends for as long as the effect runs.
    LaunchedEffect(context) {
        viewModel.onEvent(OrganiserPurchasePlanEvent.LoadEvent(eventJson))
        viewModel.channel.collect { event ->
            when (event) {
                is ResultEvent.ShowSnackbar -> {
                    viewModel.showSnackbar(event.message.asString(context))
                }

                is ResultEvent.SessionExpired -> {
                    viewModel.showSnackbar(event.message.asString(context))
                    // The user goes back to login with singleTop false and popUpToInclusive true,
                    // after the expiry message is shown.
                    navTo(Screen.LoginScreen, false, true)
                }

                is ResultEvent.SubmitSPAY -> {
                    // The payment screen receives the event's payment data and opens with
                    // singleTop true and popUpToInclusive false.
                    navTo(Screen.SPAYPaymentScreen(event.paymentData), true, false)
                }
            }
        }
    }

    // The dialog stays visible while spayNotInstall is set. Only cancelling sends
    // OnCloseSpayDialog, so confirming opens the store without clearing the flag.
    if (state.value.spayNotInstall) {
        val onDismiss = {
            viewModel.onEvent(OrganiserPurchasePlanEvent.OnCloseSpayDialog)
        }
        // Open the store listing, falling back to the web page when no store app is available
        val onConfirm = {
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=my.gov.sarawak.paybills")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=my.gov.sarawak.paybills")
                    )
                )
            }
        }
        PopupDialog(
            onDismiss = onDismiss,
            confirmText = stringResource(R.string.ok),
            onConfirm = onConfirm,
            dismissText = stringResource(R.string.cancel),
            content = ComposableSingletonsOrganiserPurchasePlanScreenKt.spayNotInstalledText
        )
    }

    // The content is blurred while isLoading is true. Loading is drawn after ScreenBox so that the
    // overlay sits on top of it.
    ScreenBox(
        title = stringResource(R.string.topup_plan),
        onBackPress = popBackStack,
        modifier = Modifier.blur(if (state.value.isLoading) blur else unBlur)
    ) {
        OrganiserPurchasePlanScreenColumnContent(viewModel, sheetState, context, state, navTo)(this)
    }
    Loading(visible = state.value.isLoading)
}

/**
 * The preview renders an empty PreviewBox and none of the screen's content.
 */
@Composable
private fun Preview() {
    PreviewBox { }
}
