/*
 * Shows the outcome of an SPAY payment and lets the user repeat a failed order or leave the
 * screen. SPAYPaymentScreen connects the view model to the UI. It sends LoadData with the payment
 * JSON once and CheckOrder on every resume. It also turns each one-off result event from the view
 * model's channel into a snackbar, a session-expired exit or a new copy of this screen. Callbacks
 * travel to Content through LocalEvents, and Content draws everything from SPAYPaymentState alone,
 * so Preview can drive it with a default state and default callbacks.
 */
package my.com.mellevex.aboveconnect.feature.payment_spay.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.LottieIcon
import my.com.mellevex.aboveconnect.core.presentation.components.Loading
import my.com.mellevex.aboveconnect.core.presentation.components.PopupDialog
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.successColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.models.PaymentStatus

/**
 * Carries the screen's callbacks to Content without passing them as parameters. Its default
 * throws, so any composable that calls Content must wrap it in a CompositionLocalProvider that
 * supplies an InputEvent first, as SPAYPaymentScreen and Preview both do.
 */
private val LocalEvents = compositionLocalOf<InputEvent> {
    error("No InputEvents Provided")
}

/**
 * paymentDataJson is the payment data as a JSON string and is handed to the view model unchanged
 * in LoadData; the view model comes from Hilt unless a caller passes one.
 */
@Composable
fun SPAYPaymentScreen(
    model: SPAYPaymentViewModel = hiltViewModel(),
    paymentDataJson: String
) {

    val context = LocalContext.current
    val utils = CommonUtils.LocalNavUtils.current
    // Reading through the delegate subscribes this composable to the view model's state, so each
    // new SPAYPaymentState recomposes the screen and reaches Content.
    val state by model.state

    // Runs each time the lifecycle reaches resumed, which includes the first display and every
    // return to the app, for example after the user comes back from another app; CheckOrder asks
    // the view model for the order status again. The pause handler is empty because nothing here
    // needs undoing.
    LifecycleResumeEffect(context) {

        model.onEvent(SPAYPaymentEvent.CheckOrder)

        onPauseOrDispose {}
    }

    // Keyed on context, so it runs once while the screen stays composed with the same context.
    // LoadData is sent first, then collect suspends this coroutine for the rest of the screen's
    // life and handles result events one at a time in arrival order; leaving composition cancels
    // the collection.
    LaunchedEffect(context) {

        model.onEvent(
            SPAYPaymentEvent.LoadData(
                context = context,
                paymentData = paymentDataJson
            )
        )

        model.channel.collect { resultEvent ->

            when (resultEvent) {

                is SPAYPaymentViewModel.ResultEvent.ShowSnackbar -> {

                    // The message is resolved to a string with the current context before it
                    // reaches showSnackbar.
                    model.showSnackbar(
                        message = resultEvent.message.asString(context)
                    )
                }

                is SPAYPaymentViewModel.ResultEvent.SessionExpired -> {

                    model.showSnackbar(
                        message = resultEvent.message.asString(context)
                    )

                    // The message is shown first, and only then does sessionExpired take the user
                    // away from this screen.
                    utils.sessionExpired()
                }

                is SPAYPaymentViewModel.ResultEvent.RepeatOrder -> {

                    // The route is this same screen, built from the JSON carried by the event, so
                    // the next screen loads the repeated order's payment data instead of the
                    // current one.
                    utils.popBackStackAndNavigateTo(
                        route = Screen.SPAYPaymentScreen(
                            json = resultEvent.paymentDataJson
                        )
                    )
                }
            }
        }
    }

    // Rebuilt on every recomposition. Each callback either navigates directly or forwards an event
    // to the view model, so Content never touches the view model itself.
    val events = InputEvent(
        onBackClick = {

            utils.popBackStack()
        },
        onDialogDismiss = {

            model.onEvent(SPAYPaymentEvent.OnCloseSpayDialog)
        },
        onRepeatOrderClick = {

            model.onEvent(SPAYPaymentEvent.RepeatOrder)
        }
    )

    CompositionLocalProvider(
        LocalEvents provides events
    ) {

        Content(state = state)
    }
}

/**
 * Internal and stateless: it reads callbacks from LocalEvents and the context only for the store
 * intents, which lets it render without a view model.
 */
@Composable
internal fun Content(
    state: SPAYPaymentState
) {

    val events = LocalEvents.current
    val context = LocalContext.current

    // The install prompt is drawn whenever the view model sets isSpayNotInstalled. Cancelling it
    // sends OnCloseSpayDialog to the view model, and confirming opens the store page for the
    // package named in the link.
    if (state.isSpayNotInstalled) {

        PopupDialog(
            onDismiss = events.onDialogDismiss,
            confirmText = stringResource(id = R.string.ok),
            onConfirm = {
                try {
                    // Tries the store app first through the market scheme, and only falls back to
                    // the web address when no activity accepts that link.
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=my.gov.sarawak.paybills")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // No store app can handle the market link, open the web store instead
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=my.gov.sarawak.paybills")
                        )
                    )
                }
            },
            dismissText = stringResource(id = R.string.cancel)
        ) {

            Text(
                text = "Are you sure you want to install the app now? "
                    + "Payment was successful but your payment status is not "
                    + "available at the moment."
            )
        }
    }

    // While isLoading is true, the whole page is blurred and both buttons below are disabled, so
    // the user cannot repeat the order or leave in the middle of a request.
    ScreenBox(
        modifier = Modifier
            .blur(radius = if (state.isLoading) blur else unBlur),
        title = stringResource(id = R.string.payment_status),
        onBackPress = events.onBackClick,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.height(height = spaceMedium))

        // Animates whenever paymentStatus changes between the branches below. Null means the
        // status is not known yet and shows a placeholder, while SUCCESS and FAILED each show
        // their own animation and label.
        AnimatedContent(
            targetState = state.paymentStatus
        ) { paymentStatus ->

            when (paymentStatus) {

                // With no status yet, a 200 dp skeleton block and a DataText with no text hold the
                // space until the view model supplies a status.
                null -> {

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Skeleton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(200.dp)
                                .padding(
                                    horizontal = sidePadding
                                )
                        )

                        DataText(
                            modifier = Modifier
                                .padding(
                                    horizontal = sidePadding
                                ),
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }

                PaymentStatus.SUCCESS -> {

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        LottieIcon(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = sidePadding
                                ),
                            stringRes = R.string.lottie_success
                        )

                        // Shows the enum constant's name exactly as it stands, so SUCCESS appears
                        // as the word SUCCESS in successColor.
                        DataText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = sidePadding
                                ),
                            text = state.paymentStatus!!.name,
                            color = successColor,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }

                PaymentStatus.FAILED -> {

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        LottieIcon(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = sidePadding
                                ),
                            stringRes = R.string.lottie_fail
                        )

                        // Same layout as SUCCESS, but with the fail animation and the theme's
                        // error color for the FAILED label.
                        DataText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = sidePadding
                                ),
                            text = state.paymentStatus!!.name,
                            color = MaterialTheme.colorScheme.error,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(height = spaceMedium))

        // Stays empty while there is no message, since message may be null.
        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = sidePadding
                ),
            text = state.message?.asString(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )

        Spacer(modifier = Modifier.height(height = spaceMedium))

        // Draws one label and one bold value for each entry, in the collection's own order. When
        // paymentData or its keyValuePair is null, nothing is drawn here and the payment mode rows
        // follow directly.
        state.paymentData?.keyValuePair?.forEach { (key, value) ->

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = sidePadding
                    ),
                text = key,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            Spacer(modifier = Modifier.height(height = spaceSmall))

            DataText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = sidePadding
                    ),
                text = value,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )

            Spacer(modifier = Modifier.height(height = spaceMedium))
        }

        // The payment mode row is fixed to the SPAY string resource rather than read from state.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = sidePadding
                ),
            text = stringResource(id = R.string.payment_mode),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.height(height = spaceSmall))

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = sidePadding
                ),
            text = stringResource(id = R.string.spay),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )

        Spacer(modifier = Modifier.height(height = spaceMedium))

        // Modifier.weight resolves here only because ScreenBox's content runs in a column scope.
        // This spacer takes the leftover height and pushes the buttons to the bottom.
        Spacer(modifier = Modifier.weight(weight = 1f))

        // Repeat is offered only for FAILED and animates in and out as the status changes. Its
        // click sends RepeatOrder, and the view model's answer comes back as the RepeatOrder
        // result event handled in SPAYPaymentScreen.
        AnimatedVisibility(
            visible = state.paymentStatus == PaymentStatus.FAILED
        ) {

            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = sidePadding
                    )
                    .padding(bottom = spaceMedium),
                onClick = events.onRepeatOrderClick,
                enabled = !state.isLoading,
                shape = RoundedCornerShape(
                    size = cornerRadiusSmall
                )
            ) {

                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.repeat),
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

        // Finish uses the same callback as the top bar back press, so both pop this screen the
        // same way.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = sidePadding
                )
                .padding(bottom = spaceMedium),
            onClick = events.onBackClick,
            enabled = !state.isLoading,
            colors = ButtonDefaults.buttonColors(
                containerColor = successColor,
                contentColor = Color.White
            ),
            shape = RoundedCornerShape(
                size = cornerRadiusSmall
            )
        ) {

            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(id = R.string.finish),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }

    // Composed after the page and driven by the same isLoading flag that blurs it and disables the
    // buttons.
    Loading(
        visible = state.isLoading
    )
}

/**
 * Renders Content with a default SPAYPaymentState and InputEvent's default callbacks. The
 * remembered state is read-only here, so the preview always shows the initial state.
 */
@Composable
private fun Preview() {

    val state by remember { mutableStateOf(value = SPAYPaymentState()) }

    PreviewBox {

        CompositionLocalProvider(
            LocalEvents provides InputEvent()
        ) {

            Content(state)
        }
    }
}
