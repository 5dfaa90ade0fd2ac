package my.com.mellevex.aboveconnect.feature.merchant.history.presentation

import androidx.compose.runtime.Composable

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils

// Preview content: the merchant history screen for an empty event, with no-op navigation
internal object ComposableSingletonsMerchantHistoryScreenKt {
    /**
     * An empty Event is serialized to JSON because the screen takes its event as a JSON string.
     */
    val merchantHistoryScreenPreview: @Composable () -> Unit = {
        MerchantHistoryScreen(
            eventJson = CommonUtils.toJsonString(Event()),
            popBackStack = {},
            navTo = { _, _ -> }
        )
    }
}
