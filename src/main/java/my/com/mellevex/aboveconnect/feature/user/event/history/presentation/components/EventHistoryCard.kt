/*
 * Renders one transaction as a clickable, square-cornered card in the event history list. The left
 * side stacks the description over a time-of-day string, and the right side shows the amount,
 * coloured by its sign. The caller supplies the Transaction and the click handler, and the card
 * keeps no state of its own. Date conversion is delegated to CommonUtils.formatDateTime.
 */
package my.com.mellevex.aboveconnect.feature.user.event.history.presentation.components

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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.core.domain.models.Transaction
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.successColor
import my.com.mellevex.aboveconnect.core.util.CommonUtils

@Composable
fun EventHistoryCard(
    modifier: Modifier = Modifier,
    transaction: Transaction,
    onClick: () -> Unit,
) {
    // The card's onClick makes the whole surface clickable. The caller's modifier applies only to
    // the outer card; the inner Row builds its own fresh Modifier.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = primaryAccentGreyColor.copy(0.1f)),
        border = BorderStroke(1.dp, quaternaryGreyColor.copy(0.49f)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = spaceMedium, horizontal = sidePaddingSmall),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spaceSmall),
        ) {
            // weight(1f) gives this column all the width left after the amount text is measured,
            // so a long description wraps instead of pushing the amount out of view.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    transaction.description,
                    modifier = Modifier.fillMaxWidth(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // createdDate is read with the pattern yyyy-MM-dd HH:mm:ss and re-rendered as
                // 12-hour time with a marker, so a time part of 14:05:09 becomes 02:05 PM.
                Text(
                    CommonUtils.formatDateTime(
                        transaction.createdDate,
                        format = "yyyy-MM-dd HH:mm:ss",
                        targetFormat = "hh:mm a",
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            Text(
                transaction.amount,
                color = when {
                    // The amount is a string, and only a leading minus selects the error colour.
                    // For example, -12.00 uses the error colour, while 12.00, +5 or an empty
                    // string all fall through to successColor.
                    transaction.amount.startsWith("-") -> MaterialTheme.colorScheme.error
                    else -> successColor
                },
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun Preview() {
    // Shows the card in both light and dark themes using a default-constructed Transaction.
    PreviewBox(alignment = Alignment.Center) {
        EventHistoryCard(
            transaction = Transaction(),
            onClick = {},
        )
    }
}
