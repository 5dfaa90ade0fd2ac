/*
 * Renders one wallet transaction as a clickable card in the organiser's transaction history, with
 * the description and time stacked on the left and the amount on the right. The caller supplies
 * the transaction and a click callback. The card holds no state and passes each tap straight to
 * that callback.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transaction_history.presentation.components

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

import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.domain.models.WalletTransaction

/**
 * The modifier is applied only to the outer Card, so callers size or space the whole card through
 * it.
 */
@Composable
fun OrganiserTransactionHistoryCard(
    modifier: Modifier = Modifier,
    transaction: WalletTransaction,
    onClick: () -> Unit
) {
    // Square corners, a 10% alpha fill and a 1dp border at 49% alpha give a flat outlined look,
    // and the whole card surface is the click target.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = primaryAccentGreyColor.copy(alpha = 0.1f)),
        border = BorderStroke(
            width = 1.dp,
            color = quaternaryGreyColor.copy(0.49f)
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall, vertical = spaceMedium),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                space = spaceSmall
            )
        ) {
            // Weight 1f gives this column all the width left after the amount is measured, so a
            // long description wraps here instead of pushing the amount off the row.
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
                // createdDate is parsed with a 24-hour date-and-time pattern and shown as 12-hour
                // hours and minutes with an AM/PM marker, so the date itself does not appear on
                // the card.
                Text(
                    text = CommonUtils.formatDateTime(
                        date = transaction.createdDate,
                        format = "yyyy-MM-dd HH:mm:ss",
                        targetFormat = "hh:mm a"
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyLarge
                )
            }

            // The amount string is shown exactly as given, with no formatting applied here.
            Text(
                text = transaction.amount,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    PreviewBox(
        alignment = Alignment.Center
    ) {
        // The no-argument WalletTransaction() uses default values for every field, so the preview
        // shows whatever those defaults hold.
        OrganiserTransactionHistoryCard(
            transaction = WalletTransaction(),
            onClick = { }
        )
    }
}
