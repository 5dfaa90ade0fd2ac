package my.com.mellevex.aboveconnect.feature.user.event.ticket_list.presentation

import androidx.compose.runtime.Composable

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen

// Shows the screen with an empty event and no-op callbacks.
internal val eventTicketListScreenSample: @Composable () -> Unit = {
    EventTicketListScreen(
        eventJson = CommonUtils.toJsonString(Event()),
        popBackStack = {},
        navTo = { _: Screen, _: Boolean -> },
    )
}
