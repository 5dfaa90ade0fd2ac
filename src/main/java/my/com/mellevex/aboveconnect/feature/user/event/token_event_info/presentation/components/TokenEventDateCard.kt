package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.util.CommonUtils

/**
 * One event date: start date and time on the left half, end date and time on the right half.
 * Dates arrive as yyyy-MM-dd and show as dd MMM yyyy; times show as they arrive.
 */
@Composable
fun TokenEventDateCard(
    modifier: Modifier = Modifier,
    date: EventDate
) {
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = primaryAccentGreyColor.copy(alpha = 0.1f)
        ),
        shape = RectangleShape,
        border = BorderStroke(1.dp, quaternaryGreyColor.copy(alpha = 0.49f))
    ) {
        Row(
            modifier = Modifier.padding(sidePaddingSmall)
        ) {
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = CommonUtils.formatDateTime(
                        date = date.startDate,
                        format = "yyyy-MM-dd",
                        targetFormat = "dd MMM yyyy"
                    ),
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = date.startTime,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = CommonUtils.formatDateTime(
                        date = date.endDate,
                        format = "yyyy-MM-dd",
                        targetFormat = "dd MMM yyyy"
                    ),
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = date.endTime,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    PreviewBox(
        alignment = Alignment.Center
    ) {
        TokenEventDateCard(
            modifier = Modifier.fillMaxWidth(),
            date = EventDate(
                startDate = "2025-01-01",
                startTime = "09:00",
                endDate = "2025-01-02",
                endTime = "18:00"
            )
        )
    }
}
