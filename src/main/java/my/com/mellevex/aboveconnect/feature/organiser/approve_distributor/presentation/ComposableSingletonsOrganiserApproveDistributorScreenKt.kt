package my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import java.util.Locale

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils

/**
 * Each lambda is held once in this object, so every use shares the same instance. Button labels
 * are uppercased with Locale.ROOT so the text does not depend on device locale; a Turkish locale
 * would turn "i" into "İ".
 */
// Renamed: Compose generates its own ComposableSingletons$OrganiserApproveDistributorScreenKt.
object ComposableSingletonsOrganiserApproveDistributorScreen {
    // Label of the approve button
    internal val approveButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.approve).uppercase(Locale.ROOT),
            style = MaterialTheme.typography.bodyLarge
        )
    }

    // Label of the reject button
    internal val rejectButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.reject).uppercase(Locale.ROOT),
            style = MaterialTheme.typography.bodyLarge
        )
    }

    // Preview content with an empty event and distributor
    internal val previewContent: @Composable () -> Unit = {
        OrganiserApproveDistributorScreen(
            eventJson = CommonUtils.toJsonString(Event()),
            distributorJson = CommonUtils.toJsonString(Distributor()),
            popBackStack = {},
            navTo = { _, _ -> }
        )
    }
}
