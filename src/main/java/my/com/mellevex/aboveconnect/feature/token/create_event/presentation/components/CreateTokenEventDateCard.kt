package my.com.mellevex.aboveconnect.feature.token.create_event.presentation.components

import androidx.compose.runtime.Composable
import my.com.mellevex.aboveconnect.core.domain.models.EventDate

/**
 * Shows the card with a default EventDate; date changes are ignored.
 */
internal val dateCardLambda: @Composable
() -> Unit = {
    CreateTokenEventDateCard(
        date = EventDate(),
        onDateChange = {
        }
    )
}
