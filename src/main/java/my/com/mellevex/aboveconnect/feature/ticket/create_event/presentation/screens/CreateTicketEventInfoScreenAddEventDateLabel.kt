/*
 * Renders the add-event-date label as upper-cased bodyLarge text, for use inside a row-shaped
 * content slot.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R

internal object CreateTicketEventInfoScreenAddEventDateLabel {
    /**
     * uppercase() uses the invariant locale, so casing ignores the device language's special
     * rules. For example, a Turkish dotted i is not produced.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.add_event_date).uppercase(),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
