/*
 * Renders the organisation info screen's next button label as upper-cased bodyLarge text inside a
 * row.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R

internal object CreateTicketOrganisationInfoScreenNextButtonLabel {
    /**
     * uppercase() uses the invariant locale, so casing does not follow device language rules.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.next).uppercase(),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
