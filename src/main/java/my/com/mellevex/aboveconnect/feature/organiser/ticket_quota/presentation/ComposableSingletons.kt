/*
 * Keeps composable lambdas as properties of a singleton object, so each lambda is created once and
 * reused. The two button labels read a string resource, uppercase it and apply bodyLarge
 * typography. The preview renders OrganiserTicketQuotaScreen with a default Event serialized to
 * JSON and no-op navigation callbacks.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils

object ComposableSingletons {
    // Button content for the purchase quota action
    internal val purchaseQuotaButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.purchase_quota).uppercase(),
            style = MaterialTheme.typography.bodyLarge
        )
    }

    // Button content for the purchase history action
    internal val purchaseHistoryButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.purchase_history).uppercase(),
            style = MaterialTheme.typography.bodyLarge
        )
    }

    // Preview of the screen with an empty event
    internal val previewContent: @Composable () -> Unit = {
        OrganiserTicketQuotaScreen(
            eventJson = CommonUtils.toJsonString(Event()), popBackStack = {}, navTo = {_, _ ->}
        )
    }
}
