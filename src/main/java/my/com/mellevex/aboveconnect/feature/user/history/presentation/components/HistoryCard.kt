/*
 * Shows one transaction as a clickable, square-cornered card in a transaction history list. A row
 * places the description and formatted time in a left column that takes the remaining width, with
 * the amount on the right. The amount's colour is chosen from its leading sign. A design-time
 * preview renders the card with a default-constructed Transaction.
 */
package my.com.mellevex.aboveconnect.feature.user.history.presentation.components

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
import my.com.mellevex.aboveconnect.core.domain.models.Transaction
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.successColor
import my.com.mellevex.aboveconnect.core.util.CommonUtils

/**
 * The caller's modifier is applied only to the outer Card. Every tap on the card runs onClick.
 */
@Composable
fun HistoryCard(
    modifier: Modifier = Modifier,
    transaction: Transaction,
    onClick: () -> Unit
) {
    // The card has a faint grey tint at 10% alpha and a 1dp border at 49% alpha.
    Card(
        modifier = modifier,
        onClick = onClick,
        colors = CardDefaults.cardColors(
            containerColor = primaryAccentGreyColor.copy(alpha = 0.1f)
        ),
        shape = RectangleShape,
        border = BorderStroke(
            width = 1.dp,
            color = quaternaryGreyColor.copy(alpha = 0.49f)
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = sidePaddingSmall,
                    vertical = spaceMedium
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spaceSmall)
        ) {
            // Because of weight(1f), the amount text is measured first and this column gets the
            // width that is left. A long description then wraps here instead of pushing the amount
            // off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = transaction.description,
                    modifier = Modifier.fillMaxWidth(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge
                )
                // This passes the raw createdDate string to CommonUtils with two patterns: a full
                // date-time one and a 12-hour clock one with an AM/PM marker. How the two patterns
                // are applied is decided inside CommonUtils.
                Text(
                    text = CommonUtils.formatDateTime(
                        transaction.createdDate,
                        "yyyy-MM-dd HH:mm:ss",
                        "hh:mm a"
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            // The amount is shown exactly as stored. Only its first character picks the colour:
            // "-12.50" gets the theme's error colour, and "12.50" gets successColor.
            Text(
                text = transaction.amount,
                color = if (transaction.amount.startsWith("-")) {
                    MaterialTheme.colorScheme.error
                } else {
                    successColor
                },
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}

/**
 * The preview uses a no-op click handler, so tapping it in the preview does nothing.
 */
@Preview
@Composable
private fun Preview() {
    PreviewBox(Alignment.Center) {
        HistoryCard(
            transaction = Transaction(),
            onClick = {}
        )
    }
}
