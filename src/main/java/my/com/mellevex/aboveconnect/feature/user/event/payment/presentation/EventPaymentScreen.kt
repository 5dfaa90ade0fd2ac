/*
 * Builds the screen where a user pays tokens at an event: it shows the token balance and merchant,
 * takes an amount typed or picked from preset buttons, and sends a submit. Every user action goes
 * to the view model as an EventPaymentEvent, and the screen only reads back the view model's
 * `state`. One-off results come back on the view model's channel and are handled by an
 * EventPaymentResultCollector, which receives the navigation and back callbacks. While
 * `isPreviewLoading` is true the content is blurred and a Loading overlay is shown.
 */
package my.com.mellevex.aboveconnect.feature.user.event.payment.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.*
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.*
import my.com.mellevex.aboveconnect.core.util.Screen

/**
 * `eventJson` and `qrCode` are nullable and are handed unchecked to the view model in LoadEvent.
 * `popBackStack` receives false from this screen's own back press, and any other value comes from
 * the result collector.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventPaymentScreen(
    viewModel: EventPaymentViewModel = hiltViewModel(),
    eventJson: String?,
    qrCode: String?,
    popBackStack: (event: Boolean) -> Unit,
    navTo: (Screen, isEventScreen: Boolean) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // `state` is kept as a State object rather than its value, so each `.value` read below
    // subscribes only the code that reads it. BottomSheetContent is passed the State itself for
    // this reason, so its read happens inside the sheet.
    val state = viewModel.state
    // With partial expansion skipped, the sheet opens straight to its full height instead of
    // stopping halfway.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Load the event, then react to one-off results sent by the view model
    LaunchedEffect(key1 = context) {
        // The load is sent before collecting because `collect` suspends for as long as the effect
        // runs. Placed after it, the load would wait until the channel ended. The effect is keyed
        // on `context`, so a new context restarts it, which sends the load again and collects
        // again.
        viewModel.onEvent(EventPaymentEvent.LoadEvent(eventJson, qrCode))

        viewModel.channel.collect(
            EventPaymentResultCollector(
                model = viewModel,
                context = context,
                navTo = navTo,
                popBackStack = popBackStack
            )
        )
    }

    // The blur radius switches between the theme's `blur` and `unBlur` values, driven by the same
    // flag that shows the Loading overlay at the end.
    ScreenBox(
        modifier = Modifier.blur(radius = if (state.value.isPreviewLoading) blur else unBlur),
        title = stringResource(id = R.string.confirm_payment),
        onBackPress = remember(popBackStack) {
            {
                popBackStack(false)
            }
        }
    ) {
        // The sheet exists only while the view model's flag is true, so it is opened and closed by
        // changing state, not by calling `sheetState`.
        if (state.value.isBottomSheetVisible) {
            ModalBottomSheet(
                onDismissRequest = remember(viewModel) {
                    {
                        // Dismissal only asks the view model to clear the flag. The sheet
                        // disappears on the recomposition that follows, and if the flag were never
                        // cleared the sheet would stay on screen.
                        viewModel.onEvent(EventPaymentEvent.OnShowBottomSheet(false))
                    }
                },
                sheetState = sheetState,
                containerColor = Color.White
            ) {
                BottomSheetContent(
                    state = state,
                )
            }
        }

        Spacer(modifier = Modifier.height(spaceExtraLarge))

        Text(
            text = stringResource(id = R.string.my_token_balance),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )

        Spacer(modifier = Modifier.height(spaceSmall))

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.value.tokenBalance,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displaySmall
        )

        // This weighted spacer and the one before the pay button share the leftover space equally.
        // This pushes the balance block up and the pay button down.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = stringResource(id = R.string.merchant_name),
            modifier = Modifier
                .padding(horizontal = sidePadding),
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.height(spaceSmall))

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.value.merchant,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )

        Spacer(modifier = Modifier.height(spaceExtraLarge))

        // The field shows whatever `tokenQuantity` the view model holds, so typed text only
        // appears once the view model has handled EnteredTokenQuantity. The error text is also
        // read from state.
        CurrencyTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spaceMedium)
                .padding(horizontal = sidePadding),
            text = state.value.tokenQuantity,
            hint = stringResource(id = R.string.token_quantity),
            error = state.value.tokenQuantityError.asString(),
            imeAction = ImeAction.Next,
            onDone = remember(focusManager) {
                { focusManager.moveFocus(FocusDirection.Down) }
            },
            onValueChange = remember(viewModel) {
                {
                    viewModel.onEvent(EventPaymentEvent.EnteredTokenQuantity(it))
                }
            }
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Button(
                onClick = remember(focusManager, viewModel) {
                    {
                        // Clearing focus first closes the keyboard and leaves the field before its
                        // text is replaced. For example, tapping this button sends "500" through
                        // the same event as typing, so the field then shows "500".
                        focusManager.clearFocus()
                        viewModel.onEvent(EventPaymentEvent.EnteredTokenQuantity("500"))
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(spaceMedium),
                shape = RoundedCornerShape(cornerRadiusSmall),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.secondary
                )
            ) {
                Text(
                    text = "RM 500.00"
                )
            }

            Button(
                onClick = remember(focusManager, viewModel) {
                    {
                        focusManager.clearFocus()
                        viewModel.onEvent(EventPaymentEvent.EnteredTokenQuantity("1000"))
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(spaceMedium),
                shape = RoundedCornerShape(cornerRadiusSmall),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.secondary
                )
            ) {
                Text(
                    text = "RM 1000.00"
                )
            }
        }

        // This second row of presets mirrors the first. Each button takes an equal share of the
        // row width through `weight(1f)`.
        Row(
            modifier = Modifier
                .padding(horizontal = sidePadding)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Button(
                onClick = remember(focusManager, viewModel) {
                    {
                        focusManager.clearFocus()
                        viewModel.onEvent(EventPaymentEvent.EnteredTokenQuantity("1500"))
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(spaceMedium),
                shape = RoundedCornerShape(cornerRadiusSmall),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.secondary
                )
            ) {
                Text(
                    text = "RM 1500.00"
                )
            }

            Button(
                onClick = remember(focusManager, viewModel) {
                    {
                        focusManager.clearFocus()
                        viewModel.onEvent(EventPaymentEvent.EnteredTokenQuantity("2000"))
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(spaceMedium),
                shape = RoundedCornerShape(cornerRadiusSmall),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.secondary
                )
            ) {
                Text(
                    text = "RM 2000.00"
                )
            }
        }

        Spacer(modifier = Modifier.weight(1f))

        Button(
            onClick = remember(focusManager, viewModel) {
                {
                    // Focus is cleared before Submit so the keyboard is gone when the sheet or
                    // loading overlay appears.
                    focusManager.clearFocus()
                    viewModel.onEvent(EventPaymentEvent.Submit)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(sidePadding),
            shape = RoundedCornerShape(cornerRadiusSmall)
        ) {
            Text(
                text = stringResource(id = R.string.pay_token)
            )
        }
    }

    // Loading is emitted after ScreenBox, outside its content, and follows the same
    // `isPreviewLoading` flag as the blur.
    Loading(
        visible = state.value.isPreviewLoading
    )
}

/**
 * The confirm sheet until a payment has been processed, then the payment's status.
 */
@Composable
private fun BottomSheetContent(state: State<EventPaymentState>) {
    // Switching `isProcessingSubmit` animates between the two contents. The shared
    // `paymentSheetContent` lambda is given the flag as its target state and decides what to draw.
    AnimatedContent(
        targetState = state.value.isProcessingSubmit,
        label = "payment_sheet",
        content = ComposableSingletonsEventPaymentScreen.paymentSheetContent
    )
}

@Composable
private fun Preview() {
    // PreviewBox is given the shared `eventPaymentScreenPreview` content to render.
    PreviewBox(content = ComposableSingletonsEventPaymentScreen.eventPaymentScreenPreview)
}
