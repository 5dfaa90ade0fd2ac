package my.com.mellevex.aboveconnect.feature.organiser.history.presentation

import androidx.compose.runtime.Composable
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils

// Preview content: the screen with an empty event and no-op callbacks
internal val organiserHistoryScreenPreviewContent: @Composable () -> Unit = {
    OrganiserHistoryScreen(
        eventJson = CommonUtils.toJsonString(Event()),
        popBackStack = {},
        navTo = { _, _ -> }
    )
}
