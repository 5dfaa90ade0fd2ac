/*
 * Supplies the uppercased confirm-and-pay label as a RowScope composable lambda, so a Row-based
 * button can take it directly as its content.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R

/**
 * A val in an object is created once, so every use shares the same lambda instance.
 */
internal object CreateTicketPreviewScreenConfirmAndPayLabel {
    /**
     * Label for the confirm-and-pay action. uppercase() applies locale-invariant rules whatever
     * the translation is.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.confirm_and_pay).uppercase(),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
