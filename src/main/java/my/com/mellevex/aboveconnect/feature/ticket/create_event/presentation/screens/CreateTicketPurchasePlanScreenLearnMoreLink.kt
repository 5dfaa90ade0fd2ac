/*
 * Renders the learn-more text in bold, underlined bodyMedium style, inside a row.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import my.com.mellevex.aboveconnect.R

internal object CreateTicketPurchasePlanScreenLearnMoreLink {
    /**
     * Unlike the next labels, this text is not upper-cased. The fontWeight and textDecoration
     * arguments override whatever the bodyMedium style sets for them.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.learn_more),
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline
        )
    }
}
