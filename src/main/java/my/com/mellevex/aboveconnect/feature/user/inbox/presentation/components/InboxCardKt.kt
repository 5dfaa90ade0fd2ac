/*
 * Shows one inbox message as a rectangular, lightly tinted card with a thin border, stacking the
 * message title in bold, its content and its creation date. A private preview draws the card with
 * a default-built Inbox inside PreviewBox.
 */
package my.com.mellevex.aboveconnect.feature.user.inbox.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.feature.user.inbox.domain.model.Inbox

/**
 * The caller's modifier goes to the outer Card only, while the inner Column builds its own
 * modifier, so size or placement set by the caller applies to the whole card.
 */
@Composable
fun InboxCard(
    modifier: Modifier = Modifier,
    inbox: Inbox,
) {
    // Both the container tint (alpha 0.1) and the 1dp border (alpha 0.49) are translucent copies
    // of theme colours, so whatever lies behind the card partly shows through.
    Card(
        modifier = modifier,
        shape = RectangleShape,
        colors =
            CardDefaults.cardColors(
                containerColor =
                    primaryAccentGreyColor.copy(
                        alpha = .1f,
                    ),
            ),
        border =
            BorderStroke(
                1.dp,
                color =
                    quaternaryGreyColor.copy(
                        alpha = .49f,
                    ),
            ),
    ) {
        // The Column fills the card's width inside its padding, and its three texts sit one under
        // another at the start edge with no extra spacing between them.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall, vertical = spaceMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = inbox.messageTitle,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge,
            )

            Text(
                text = inbox.messageContent,
                style = MaterialTheme.typography.bodyLarge,
            )

            // Hands createdDate to CommonUtils.formatDateTime with a full date-time pattern and a
            // date-only pattern; the second pattern has no time fields.
            Text(
                text = CommonUtils.formatDateTime(inbox.createdDate, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy"),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    PreviewBox(Alignment.Center) {
        // Inbox() is built with its default values, so the preview shows whatever those defaults
        // are.
        InboxCard(inbox = Inbox())
    }
}
