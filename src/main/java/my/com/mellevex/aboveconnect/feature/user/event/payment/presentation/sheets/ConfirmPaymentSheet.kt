/*
 * Lays out the payment confirmation sheet as a fixed title, a scrolling middle with the merchant
 * and the amount from the payment view model's state, and confirm and cancel buttons kept at the
 * bottom. The sheet only reads state; every action goes back through model.onEvent.
 */
package my.com.mellevex.aboveconnect.feature.user.event.payment.presentation.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.feature.user.event.payment.presentation.EventPaymentEvent
import my.com.mellevex.aboveconnect.feature.user.event.payment.presentation.EventPaymentViewModel

/**
 * Shows the previewed payment for the user to confirm. Confirming sends Submit while the sheet is
 * visible, which makes the view model pay; cancelling closes the sheet.
 */
@Composable
fun ConfirmPaymentSheet(
    model: EventPaymentViewModel = hiltViewModel()
) {
    // Every value shown is read through state.value where it is used.
    val state = model.state

    // The outer column fills the sheet so the weighted middle column below can take the leftover
    // height.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = stringResource(R.string.confirm_payment),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = sidePaddingSmall),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )

        // weight(1f) gives the details all height left after the title and buttons, and
        // verticalScroll lets them scroll there instead of pushing the buttons out of view.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = sidePadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(R.string.merchant_name),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            // The merchant name comes from state and is set before the sheet is shown.
            DataText(
                modifier = Modifier.fillMaxWidth(),
                text = state.value.merchant,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )

            Spacer(Modifier.height(spaceMedium))

            Text(
                text = stringResource(R.string.token_quantity),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            // The amount the server previewed for the entered quantity.
            DataText(
                modifier = Modifier.fillMaxWidth(),
                text = state.value.amount,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displaySmall
            )
        }

        // Keeps the buttons apart from the scrolling details.
        Spacer(Modifier.height(spaceMedium))

        // Disabled while the payment is being sent, so one tap pays once.
        Button(
            onClick = { model.onEvent(EventPaymentEvent.Submit) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            enabled = !state.value.isPaymentLoading,
            shape = RoundedCornerShape(cornerRadiusSmall),
            content = ComposableSingletonsConfirmPaymentSheet.confirmPaymentButtonLabel
        )

        // Cancel stays enabled while a payment is loading; it only hides the sheet through
        // OnShowBottomSheet(false).
        TextButton(
            onClick = { model.onEvent(EventPaymentEvent.OnShowBottomSheet(false)) },
            modifier = Modifier
                .padding(bottom = spaceMedium)
                .padding(horizontal = sidePadding),
            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
            content = ComposableSingletonsConfirmPaymentSheet.cancelButtonLabel
        )
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun Preview() {
    // Preview of the sheet inside PreviewBox, with content supplied by the
    // confirmPaymentSheetPreview lambda.
    PreviewBox(content = ComposableSingletonsConfirmPaymentSheet.confirmPaymentSheetPreview)
}
