/*
 * Renders the event-history screen for previews, feeding it a default Event serialized to JSON and
 * giving it empty navigation callbacks.
 */
package my.com.mellevex.aboveconnect.feature.user.event.history.presentation

import androidx.compose.runtime.Composable
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils

val eventHistoryScreenPreview: @Composable () -> Unit = {

    EventHistoryScreen(
        popBackStack = {

        },
        eventJson = CommonUtils.toJsonString(Event()),
        navTo = { _,_ ->

        }

    )
}
