/*
 * Renders a tappable card that shows one token balance: the event name on the left and the wallet
 * balance on the right, both read from a TokenBalance. The caller supplies the click handler and
 * an outer modifier, and a preview draws the card with a default TokenBalance.
 */
package my.com.mellevex.aboveconnect.feature.user.tokens.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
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
import my.com.mellevex.aboveconnect.feature.user.tokens.domain.models.TokenBalance

/**
 * The modifier goes to the Card only, not the inner Row, and onClick is forwarded to the Card, so
 * the whole card surface responds to taps.
 */
@Composable
fun BalanceCard(
    modifier: Modifier = Modifier,
    tokenBalance: TokenBalance,
    onClick :() -> Unit
) {
    // Square corners, a fill at 10% alpha of the accent grey and a 1dp border at 0.49 alpha give
    // the card its muted outlined look.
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
            // weight(1f) makes the name take whatever width is left after the unweighted balance
            // is measured, which keeps the balance at the right edge; a long name wraps instead of
            // pushing the balance out.
            Text(
                text = tokenBalance.eventName,
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge
            )
            // This text is unweighted, so it keeps its natural width.
            Text(
                text = tokenBalance.walletBalance,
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
        // A default-constructed TokenBalance and a no-op click are enough to render the card in
        // the preview.
        BalanceCard(
            tokenBalance = TokenBalance(),
            onClick = {}
        )
    }
}
