/*
 * Renders OrganiserMerchantScreen in the IDE preview, passing an Event() through
 * CommonUtils.toJsonString as eventJson.
 */
package my.com.mellevex.aboveconnect.feature.organiser.merchant.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils

/**
 * Both callbacks do nothing, so back and navigation actions have no effect in the preview.
 */
@Composable
@Preview()
fun OrganiserMerchantScreenPreview() {
    // The first parameter keeps its default value.
    OrganiserMerchantScreen(
        eventJson = CommonUtils.toJsonString(Event()),
        popBackStack = {},
        navTo = { _, _ -> }
    )
}
