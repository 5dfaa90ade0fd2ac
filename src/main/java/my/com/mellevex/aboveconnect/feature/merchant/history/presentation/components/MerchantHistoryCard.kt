/*
 * Renders one merchant transaction as a flat, clickable card, with the description and time of day
 * stacked on the left and the amount on the right. The caller's modifier and onClick go straight
 * to the Material3 Card, while the inner layout builds its own modifiers. A preview shows the card
 * inside PreviewBox using a default-constructed transaction.
 */
package my.com.mellevex.aboveconnect.feature.merchant.history.presentation.components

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
import my.com.mellevex.aboveconnect.feature.merchant.history.domain.models.MerchantTransaction

@Composable
fun MerchantHistoryCard(
	modifier: Modifier = Modifier,
	transaction: MerchantTransaction,
	onClick: () -> Unit
) {
	// Square corners, a grey border at 49% opacity and a 10% accent-grey fill give the card a flat
	// outlined look rather than an elevated one.
	Card(
		modifier = modifier,
		onClick = onClick,
		shape = RectangleShape,
		border = BorderStroke(1.dp, quaternaryGreyColor.copy(alpha = 0.49f)),
		colors = CardDefaults.cardColors(
			containerColor = primaryAccentGreyColor.copy(alpha = 0.1f),
		)
	) {
		// The Row centres its children vertically, so the single-line amount lines up with the
		// middle of the two-line text column.
		Row(
			verticalAlignment = Alignment.CenterVertically,
			horizontalArrangement = Arrangement.spacedBy(spaceSmall),
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = sidePaddingSmall, vertical = spaceMedium)
		) {
			// With weight(1f), the column takes all the width the amount leaves, so a long
			// description wraps instead of pushing the amount off the card.
			Column(
				modifier = Modifier.weight(1f),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				Text(
					text = transaction.description,
					fontWeight = FontWeight.Bold,
					style = MaterialTheme.typography.bodyLarge,
					modifier = Modifier.fillMaxWidth()
				)

				// Created date is shown as time of day only
				Text(
					text = CommonUtils.formatDateTime(
						transaction.createdDate,
						"yyyy-MM-dd HH:mm:ss",
						"hh:mm a"
					),
					style = MaterialTheme.typography.bodyLarge,
					modifier = Modifier.fillMaxWidth()
				)
			}

			// The amount string is shown exactly as stored, with no formatting applied here.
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
    PreviewBox(Alignment.Center) {
        // This call relies on every MerchantTransaction field having a default value, and it
        // passes a no-op click handler.
        MerchantHistoryCard(
            transaction = MerchantTransaction(),
            onClick = {},
        )
    }
}
