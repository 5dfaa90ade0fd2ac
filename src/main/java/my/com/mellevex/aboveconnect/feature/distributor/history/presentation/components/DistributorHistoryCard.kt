/*
 * Renders one distributor transaction as a clickable, square-cornered card row, with the
 * description and time stacked on the left and the amount on the right, coloured by its sign. The
 * caller supplies the click action and the modifier, and a private preview shows the card with a
 * default transaction.
 */
package my.com.mellevex.aboveconnect.feature.distributor.history.presentation.components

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
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.successColor
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.feature.distributor.history.domain.models.DistributorTransaction

/**
 * Stateless; the caller's modifier is applied only to the outer Card, so inner padding and layout
 * stay fixed.
 */
@Composable
fun DistributorHistoryCard(modifier: Modifier = Modifier, transaction: DistributorTransaction, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = primaryAccentGreyColor.copy(alpha = 0.1f)
        ),
        border = BorderStroke(1.dp, quaternaryGreyColor.copy(alpha = 0.49f))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall, vertical = spaceMedium),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spaceSmall)
        ) {
            // weight(1f) gives this column all the width the amount does not use, so a long
            // description wraps instead of pushing the amount out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = transaction.description,
                    modifier = Modifier.fillMaxWidth(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // createdDate is passed to CommonUtils.formatDateTime with two patterns; the
                // second has only hour, minute and AM/PM fields, so the card shows a time of day
                // and no calendar date.
                Text(
                    text = CommonUtils.formatDateTime(
                        transaction.createdDate,
                        "yyyy-MM-dd HH:mm:ss",
                        "hh:mm a"
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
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

@Composable
private fun Preview() {
    // Previews the card centred, with a default-constructed transaction and a click that does
    // nothing.
    PreviewBox(Alignment.Center) {
        DistributorHistoryCard(transaction = DistributorTransaction(), onClick = { })
    }
}
