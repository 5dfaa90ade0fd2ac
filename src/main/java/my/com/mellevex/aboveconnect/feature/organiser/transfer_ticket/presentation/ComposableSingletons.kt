package my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen

/**
 * Each lambda here is built once, when this object is first used, so every caller shares the same
 * instance. Button labels go through uppercase(), which uses the invariant locale rather than the
 * device one. The screen lambda passes a JSON-encoded default Event and navigation callbacks that
 * ignore their arguments, so back and navigate actions have no effect there.
 */
// Renamed: Compose generates its own ComposableSingletons$OrganiserTransferTicketScreenKt.
object ComposableSingletonsLambdas {
    /**
     * Shared composable lambdas used by the organiser transfer ticket screen.
     */
    object OrganiserTransferTicketScreenKt {
        /**
         * Label of the "pick" button.
         */
        internal val pickButtonLabel: @Composable (RowScope.() -> Unit) =
            {
                Text(
                    stringResource(R.string.pick).uppercase(),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }

        /**
         * Label of the "scan" button.
         */
        internal val scanButtonLabel: @Composable (RowScope.() -> Unit) =
            {
                Text(
                    stringResource(R.string.scan).uppercase(),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }

        /**
         * Label of the "sell" button.
         */
        internal val sellButtonLabel: @Composable (RowScope.() -> Unit) =
            {
                Text(
                    stringResource(R.string.sell).uppercase(),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }

        /**
         * Label of the "transfer" button.
         */
        internal val transferButtonLabel: @Composable (RowScope.() -> Unit) =
            {
                Text(
                    stringResource(R.string.transfer).uppercase(),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }

        /**
         * Screen content with an empty event and no-op navigation.
         */
        internal val previewContent: @Composable (() -> Unit) =
            {
                my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.presentation.OrganiserTransferTicketScreen(
                    eventJson = CommonUtils.toJsonString(Event()),
                    popBackStack = {},
                    navTo = { _: Screen, _: Boolean ->},
                )
            }
    }
}
