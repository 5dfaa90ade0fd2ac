/*
 * Renders one ticket as a clickable, rectangular card: the purchaser's name, creation time and
 * creation date are stacked on the left, and the serial number is on the right. The card keeps no
 * state of its own and passes every click to the caller's onClick. The time and date lines both
 * come from the same createdDate string, so that string must match the yyyy-MM-dd HH:mm:ss input
 * pattern given to CommonUtils.formatDateTime. A preview builds a sample ticket whose date follows
 * that pattern.
 */
package my.com.mellevex.aboveconnect.feature.checker.scan_history.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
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
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.util.CommonUtils

@Composable
fun CheckerScanHistoryCard(
    modifier: Modifier = Modifier,
    ticket: Ticket,
    onClick: () -> Unit
) {
    // A click anywhere on the card goes to onClick. The fill and border are translucent copies of
    // theme greys, at 10% and 49% alpha.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = primaryAccentGreyColor.copy(alpha = 0.1f)
        ),
        border = BorderStroke(width = 1.dp, color = quaternaryGreyColor.copy(alpha = 0.49f))
    ) {
        // spacedBy keeps a spaceSmall gap between the column and the serial number even when names
        // run long.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall, vertical = spaceMedium),
            horizontalArrangement = Arrangement.spacedBy(spaceSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this column all the width left after the serial number takes its
            // natural width, so long names wrap instead of pushing the serial number off the card.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = ticket.purchaserUserFullName,
                    modifier = Modifier.fillMaxWidth(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge
                )

                // The output pattern gives a zero-padded 12-hour time with an AM/PM marker, so the
                // preview's "2024-01-01 09:00:00" reads like 09:00 AM.
                Text(
                    text = CommonUtils.formatDateTime(
                        ticket.createdDate,
                        "yyyy-MM-dd HH:mm:ss",
                        "hh:mm a"
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyLarge
                )
                // This uses the same createdDate string with a date-only pattern, so "2024-01-01
                // 09:00:00" becomes 01 Jan 2024.
                Text(
                    text = CommonUtils.formatDateTime(
                        ticket.createdDate,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd MMM yyyy"
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            // This text has no weight, so it keeps its full width and the left column absorbs any
            // squeeze.
            Text(
                text = ticket.serialNo,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    PreviewBox(alignment = Alignment.Center) {
        // Only three fields are passed, so Ticket's other parameters must have defaults.
        // createdDate follows the input pattern the card parses.
        val ticket = Ticket(
            purchaserUserFullName = "Purchaser 1",
            serialNo = "T001",
            createdDate = "2024-01-01 09:00:00"
        )
        CheckerScanHistoryCard(
            ticket = ticket,
            onClick = {}
        )
    }
}
