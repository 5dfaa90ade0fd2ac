/*
 * Renders one organiser payment transaction as a tappable, square-cornered Compose card.
 * OrganiserHistoryCard reads an EventTransaction and stacks three lines: a fixed purchase label
 * with the total amount, the formatted creation time, and the payment mode beside a colour-coded
 * status. It holds no state of its own. The caller supplies the modifier, the data and the click
 * handler. A private preview renders one paid sample in light and dark themes.
 */
package my.com.mellevex.aboveconnect.feature.organiser.history.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.successColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.feature.organiser.history.domain.models.EventTransaction

/**
 * Each shown field of EventTransaction is already a display string, and the card shows it as is
 * with no currency or number formatting of its own.
 */
@Composable
fun OrganiserHistoryCard(
    modifier: Modifier = Modifier, transaction: EventTransaction, onClick: () -> Unit
) {

    // A tap calls onClick, which opens the order.
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = primaryAccentGreyColor.copy(alpha = .1f),
        ),
        shape = RectangleShape,
        border = BorderStroke(1.dp, quaternaryGreyColor.copy(alpha = .49f)),
        enabled = true,
        onClick = onClick
    ) {

        // The padding keeps every line inset from the 1 dp border drawn by the Card.
        Column(
            modifier = Modifier.padding(
                horizontal = sidePaddingSmall,
                vertical = spaceMedium
            )
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f lets the label take only the width left after the amount is measured,
                // so a long amount squeezes the label rather than being cut off.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.plan_purchase),
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Bold
                )
                // Keeps a fixed gap so the label and amount never touch when the label fills its
                // space.
                Spacer(modifier = Modifier.width(spaceSmall))
                Text(
                    text = transaction.totalAmount,
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold
                )
            }

            // Hands createdDate to CommonUtils.formatDateTime with a 24-hour date-time input
            // pattern and a 12-hour time-with-AM/PM output pattern, and displays whatever string
            // comes back.
            Text(
                text = CommonUtils.formatDateTime(
                    transaction.createdDate,
                    "yyyy-MM-dd HH:mm:ss",
                    "hh:mm a"
                ), style = MaterialTheme.typography.bodyLarge
            )

            Row(
                modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
            ) {
                // Mode and status each get weight 1f, so each takes half the row whatever their
                // text lengths.
                Text(
                    modifier = Modifier.weight(1f),
                    text = transaction.paymentMode,
                    style = MaterialTheme.typography.bodyLarge
                )
                // The colour test is an exact, case-sensitive match, so "PAID" is drawn in
                // successColor while "paid", "PENDING" or an empty string all use the theme's
                // error colour.
                Text(
                    modifier = Modifier.weight(1f),
                    text = transaction.paymentStatus,
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    color = if (transaction.paymentStatus == "PAID") successColor else MaterialTheme.colorScheme.error
                )
            }

        }

    }

}

@Composable
@PreviewLightDark
private fun Preview() {
    // The preview wraps the card in PreviewBox centred, with a no-op click handler.
    PreviewBox(Alignment.Center) {
        OrganiserHistoryCard(
            transaction = EventTransaction(
                id = "1",
                paymentReferenceNo = "TNCL-1723456789",
                createdDate = "2024-09-01 14:35:00",
                totalAmount = "MYR 30.00",
                paymentStatus = "PAID",
                paymentMode = "Nett Banking"
            ), onClick = {})
    }
}
