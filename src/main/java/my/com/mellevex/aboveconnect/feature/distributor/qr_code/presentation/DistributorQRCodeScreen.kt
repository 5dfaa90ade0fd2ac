/*
 * Shows a distributor's name and QR code on a screen with a back button. DistributorQRCodeScreen
 * gets its view model from Hilt, sends one load request carrying the optional eventJson, and then
 * handles the view model's one-off result events. Content draws whatever the view model's state
 * currently holds. The back-click callback reaches Content through the LocalEvents composition
 * local rather than as a parameter, so the preview can supply its own.
 */
package my.com.mellevex.aboveconnect.feature.distributor.qr_code.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import my.com.mellevex.aboveconnect.core.util.CommonUtils

// Screen input callbacks, provided to the content tree by DistributorQRCodeScreen and Preview
private val LocalEvents = compositionLocalOf<InputEvent> { error("No InputEvents Provided") }

@Composable
fun DistributorQRCodeScreen(
    model: DistributorQRCodeViewModel = hiltViewModel(),
    eventJson: String? = null,
) {
    val context = LocalContext.current
    val utils = CommonUtils.LocalNavUtils.current
    val state by model.state

    // Keyed on the context, so if the context changes the effect restarts, sending the load
    // request again and collecting the channel anew.
    LaunchedEffect(key1 = context) {
        model.onEvent(DistributorQRCodeEvent.LoadEvent(eventJson))
        // collect suspends for as long as the effect runs, so the load request has to be sent
        // before it.
        model.channel.collect { event ->
            when (event) {
                is DistributorQRCodeViewModel.ResultEvent.ShowSnackbar -> {
                    model.showSnackbar(event.message.asString(context))
                }

                is DistributorQRCodeViewModel.ResultEvent.SessionExpired -> {
                    model.showSnackbar(event.message.asString(context))
                    utils.sessionExpired()
                }
            }
        }
    }

    // Built again on every recomposition and handed to Content through LocalEvents.
    val inputEvent = InputEvent(
        onBackClick = { utils.popBackStack() },
    )

    // Content reads LocalEvents, so it must run inside this provider or the error default of
    // LocalEvents throws.
    CompositionLocalProvider(LocalEvents provides inputEvent) {
        Content(state = state)
    }
}

@Composable
private fun Content(state: DistributorQRCodeState) {
    val event = LocalEvents.current

    ScreenBox(
        title = stringResource(R.string.my_qr_code),
        onBackPress = event.onBackClick,
    ) {
        // This weight and the QR card's weight of 1.5 split the leftover height 1 to 1.5. With 500
        // dp free, this spacer gets 200 dp and the card gets 300 dp.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = stringResource(R.string.distributor_name),
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
        )
        DataText(
            text = state.distributorName,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
        )

        Spacer(modifier = Modifier.height(spaceExtraLarge))

        QRCard(
            url = state.qrCodeUrl,
            modifier = Modifier
                .weight(1.5f)
                .padding(horizontal = sidePaddingSmall, vertical = sidePadding),
        )
    }
}

@Preview
@Composable
private fun Preview() {
    val state = remember { mutableStateOf(DistributorQRCodeState()) }
    // Relies on InputEvent's default callbacks, because the preview has no navigation.
    val inputEvent = InputEvent()
    PreviewBox {
        CompositionLocalProvider(LocalEvents provides inputEvent) {
            Content(state = state.value)
        }
    }
}
