package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.feature.token.create_event.presentation.components.CreateTokenEventDateCard

/**
 * One event date of the token event: its start and end date and time, with a delete button that
 * passes the date to [onDateChange].
 * Drawn by the create-event page's CreateTokenEventDateCard.
 */
@Composable
fun OrganiserTokenEventDateCard(
    modifier: Modifier = Modifier,
    eventDate: EventDate,
    onDateChange: (EventDate) -> Unit
) {
    CreateTokenEventDateCard(modifier = modifier, eventDate = eventDate, onRemove = onDateChange)
}

@Preview
@Composable
private fun Preview() {
    PreviewBox(content = ComposableSingletonsOrganiserTokenEventDateCard.previewContent)
}
