/*
 * Shows a merchant's name above a payment QR code, with both values read from the view model's
 * state. When the effect first runs, it asks the view model to load the event from the JSON string
 * passed in. It then collects one-off results from the view model's channel: snackbar messages,
 * and session expiry, which also navigates to the login screen. The preview renders the same
 * layout with fixed sample values and no view model.
 */
package my.com.mellevex.aboveconnect.feature.merchant.qr_code.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.QRCard
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceExtraLarge
import my.com.mellevex.aboveconnect.core.util.Screen

@Composable
fun MerchantQRCodeScreen(
    viewModel: MerchantQRCodeViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit
) {
    val context = LocalContext.current
    // Delegating to the view model's State makes this screen recompose whenever the view model
    // replaces the state object.
    val state by viewModel.state

    // Load the event, then react to one-off results from the view model
    LaunchedEffect(context) {
        // The load is sent before collecting because collect suspends until the effect is
        // cancelled, so any step placed after it would never run. Keying on context means a new
        // context restarts the effect, which sends the load again.
        viewModel.onEvent(MerchantQRCodeEvent.LoadEvent(eventJson))
        viewModel.channel.collect { event ->
            when (event) {
                is MerchantQRCodeViewModel.ResultEvent.ShowSnackbar -> {
                    // Messages are resolved to plain strings here with the current context, and
                    // the view model does the showing.
                    viewModel.showSnackbar(event.message.asString(context))
                }

                is MerchantQRCodeViewModel.ResultEvent.SessionExpired -> {
                    viewModel.showSnackbar(event.message.asString(context))
                    // The snackbar is requested before navigating, so the expiry message is passed
                    // on even though the screen is left.
                    navTo(Screen.LoginScreen, true)
                }
            }
        }
    }
    ScreenBox(
        title = stringResource(id = R.string.payment_qr_code),
        onBackPress = popBackStack,
    ) {
        // This spacer and the QR card split the leftover space 1 to 1.5. For example, 250dp left
        // over gives 100dp here and 150dp to the card.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = stringResource(id = R.string.merchant_name),
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )

        // merchantName stays null until the view model fills it from the loaded event.
        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.merchantName,
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(spaceExtraLarge))

        // qrCodeUrl is null until the event loads, so the card must handle a missing URL.
        QRCard(
            modifier = Modifier
                .weight(1.5f)
                .padding(horizontal = sidePaddingSmall, vertical = sidePadding),
            url = state.qrCodeUrl
        )
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0x000000)
private fun Preview() {
    PreviewBox {
        ScreenBox(
            title = stringResource(id = R.string.payment_qr_code),
            onBackPress = {},
        ) {
            // Here fill is false, so unlike on the real screen, the spacer and card may take less
            // than their weighted share.
            Spacer(modifier = Modifier.weight(1f, false))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding),
                text = stringResource(id = R.string.merchant_name),
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center
            )

            DataText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding),
                text = "Sample Event",
                style = MaterialTheme.typography.titleLarge,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(spaceExtraLarge))
            QRCard(
                modifier = Modifier
                    .padding(horizontal = sidePadding, vertical = sidePadding)
                    .weight(1.5f, fill = false),
                url = ""
            )
        }
    }
}
