/*
 * Renders one sold ticket as a clickable card for the organiser's admission view. The holder's
 * name, the time of sale and the date of sale stack in a left column, and the ticket's serial
 * number sits on the right. The caller supplies the ticket, an optional modifier and the click
 * handler. The card passes the handler straight to the Material card and keeps no state of its
 * own.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_admission.presentation.components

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
fun AdmissionCard(
    modifier: Modifier = Modifier,
    ticket: Ticket,
    onClick: () -> Unit
) {
    // The caller's modifier is applied only to the outer card, and the inner layout modifiers are
    // fixed. The fill and the border are theme greys made translucent, at 10% and 49% alpha.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = primaryAccentGreyColor.copy(alpha = 0.1f)
        ),
        border = BorderStroke(
            width = 1.dp,
            color = quaternaryGreyColor.copy(alpha = 0.49f)
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall, vertical = spaceMedium),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spaceSmall)
        ) {
            // Weight 1f gives this column all the width the serial number leaves, so a long holder
            // name wraps here instead of pushing the serial number off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = ticket.holderUserName,
                    modifier = Modifier.fillMaxWidth(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge
                )

                // Both date lines reformat the same soldDatetime with the same source pattern.
                // Only the output pattern differs, giving a clock time on this line and a calendar
                // date on the next.
                Text(
                    text = CommonUtils.formatDateTime(
                        ticket.soldDatetime,
                        "yyyy-MM-dd HH:mm:ss",
                        "hh:mm a"
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyLarge
                )

                Text(
                    text = CommonUtils.formatDateTime(
                        ticket.soldDatetime,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd MMM yyyy"
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyLarge
                )
            }

            // This text has no weight, so the Row measures it first at its natural width and gives
            // the column the rest.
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
    // Centres one card built from Ticket's default values for the design preview.
    PreviewBox(
        Alignment.Center
    ) {
        AdmissionCard(
            ticket = Ticket(),
            onClick = {}
        )
    }
}
