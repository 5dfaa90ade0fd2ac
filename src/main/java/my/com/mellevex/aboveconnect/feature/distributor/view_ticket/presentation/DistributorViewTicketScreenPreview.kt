package my.com.mellevex.aboveconnect.feature.distributor.view_ticket.presentation

import androidx.compose.runtime.Composable

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils

/**
 * Preview passes a default Event serialized to JSON, matching the screen's eventJson input; navigation
 * does nothing.
 */
internal val distributorViewTicketScreenPreview: @Composable () -> Unit = {
    DistributorViewTicketScreen(
        eventJson = CommonUtils.toJsonString(Event()),
        popBackStack = { },
        navTo = { _, _ -> }
    )
}
