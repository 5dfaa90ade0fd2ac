package my.com.mellevex.aboveconnect.feature.merchant.qr_code.presentation

import androidx.compose.runtime.Composable

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils

// Preview content: the screen fed with an empty event and no-op callbacks
val merchantQRCodeScreenPreview: @Composable () -> Unit = {
    MerchantQRCodeScreen(
        eventJson = CommonUtils.toJsonString(Event()),
        popBackStack = {},
        navTo = { _, _ -> }
    )
}
