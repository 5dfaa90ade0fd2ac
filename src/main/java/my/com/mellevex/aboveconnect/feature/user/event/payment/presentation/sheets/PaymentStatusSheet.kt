/*
 * Shows the result of an event payment as a full-height sheet with a fixed title, a scrollable
 * body of result details and a bottom close button. Every value shown comes from the state of
 * EventPaymentViewModel, and the only thing sent back is the close event from the button. The
 * model parameter defaults to hiltViewModel(), so the sheet sees the same state as the screen that
 * opened it only when both resolve to the same view model instance, or when the caller passes that
 * instance in.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.LottieIcon
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.successColor
import my.com.mellevex.aboveconnect.feature.user.event.payment.presentation.EventPaymentEvent
import my.com.mellevex.aboveconnect.feature.user.event.payment.presentation.EventPaymentViewModel

@Composable
fun PaymentStatusSheet(
    model: EventPaymentViewModel = hiltViewModel()
) {
    // The state holder is kept whole, not unpacked, and each field is read through state.value at
    // the point where it is displayed.
    val state = model.state


    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The title sits outside the scrolling column, so it stays pinned at the top while the
        // details scroll.
        Text(
            text = stringResource(R.string.payment_status),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = sidePaddingSmall),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )

        // weight(1f) gives this column all the height left after the title, spacer and button.
        // This keeps the button at the bottom of the sheet. verticalScroll keeps the lower rows
        // reachable on short screens. weight only works here because the parent is a Column.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = sidePadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The animation depends only on submitSuccess. Any false value, including the default
            // before a result arrives, shows the failure animation, even while the status text
            // below may still say something else.
            if (state.value.submitSuccess) {
                LottieIcon(
                    modifier = Modifier.fillMaxWidth(),
                    stringRes = R.string.lottie_success,
                )
            } else {
                LottieIcon(
                    modifier = Modifier.fillMaxWidth(),
                    stringRes = R.string.lottie_fail,
                )
            }

            // The status text is shown for both outcomes, so it has to describe failures as well
            // as successes.
            DataText(
                modifier = Modifier.fillMaxWidth(),
                text = state.value.paymentStatus,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall
            )

            Spacer(Modifier.height(spaceLarge))

            Text(
                text = stringResource(R.string.merchant_name),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            // Each detail row is a plain label followed by a bold value from state, and the values
            // are rendered as given.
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

            // The token amount uses displaySmall, the largest style on the sheet, so it stands out
            // as the main figure.
            DataText(
                modifier = Modifier.fillMaxWidth(),
                text = state.value.amount,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displaySmall
            )

            Spacer(Modifier.height(spaceMedium))

            Text(
                text = stringResource(R.string.wallet_balance),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            // The wallet balance is the last row in the scrolling body; any new rows should go
            // above the closing brace so they scroll with the rest.
            DataText(
                modifier = Modifier.fillMaxWidth(),
                text = state.value.walletBalance,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )


        }

        // This spacer lies outside the weighted column, so it always separates the scroll area
        // from the button.
        Spacer(Modifier.height(spaceMedium))

        // Tapping the button sends OnShowBottomSheet(false) to the view model, and what the sheet
        // does next is up to how the view model handles that event. The sheet does not close
        // itself. The label content is supplied by okButtonLabel.
        Button(
            onClick = { model.onEvent(EventPaymentEvent.OnShowBottomSheet(false)) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spaceMedium)
                .padding(horizontal = sidePadding),
            shape = RoundedCornerShape(cornerRadiusSmall),
            colors = ButtonDefaults.buttonColors(
                containerColor = successColor,
                contentColor = Color.White
            ),
            content = ComposableSingletonsPaymentStatusSheet.okButtonLabel
        )
    }

}

/**
 * The preview draws the sheet inside PreviewBox using paymentStatusSheetPreview.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun Preview() {
    PreviewBox(content = ComposableSingletonsPaymentStatusSheet.paymentStatusSheetPreview)
}
