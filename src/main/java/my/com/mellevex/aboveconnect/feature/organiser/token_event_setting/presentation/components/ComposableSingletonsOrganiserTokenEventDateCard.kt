package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation.components

import androidx.compose.runtime.Composable

import my.com.mellevex.aboveconnect.core.domain.models.EventDate

/**
 * Holds the `@Composable` lambda that renders [OrganiserTokenEventDateCard] with an empty [EventDate].
 */
internal object ComposableSingletonsOrganiserTokenEventDateCard {

    @JvmField
    val previewContent: @Composable () -> Unit = {
        OrganiserTokenEventDateCard(
            eventDate = EventDate(),
            onDateChange = { _ -> }
        )
    }
}
