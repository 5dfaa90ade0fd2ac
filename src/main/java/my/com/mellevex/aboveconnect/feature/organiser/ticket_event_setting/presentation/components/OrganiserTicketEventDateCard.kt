package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

/**
 * One event date of the event: its start and end date and time, with a delete button that passes
 * the date to [onRemove].
 */
@Composable
fun OrganiserTicketEventDateCard(
    modifier: Modifier = Modifier,
    eventDate: EventDate,
    onRemove: (EventDate) -> Unit
) {
    Card(
        modifier = modifier.padding(horizontal = sidePadding, vertical = spaceSmall),
        shape = RoundedCornerShape(cornerRadiusSmall)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spaceMedium),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(spaceSmall)
            ) {
                Text(
                    text = "${stringResource(R.string.start_date)}: ${eventDate.startDate} ${eventDate.startTime}",
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = "${stringResource(R.string.end_date)}: ${eventDate.endDate} ${eventDate.endTime}",
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            IconButton(
                onClick = { onRemove(eventDate) }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.icon_delete),
                    contentDescription = stringResource(R.string.delete_icon_desc)
                )
            }
        }
    }
}
