/*
 * Holds two composable lambdas as values of a single object, so each is created once and reused:
 * the label for the view-other-events button and a preview of MerchantMenuScreen.
 */
package my.com.mellevex.aboveconnect.feature.merchant.menu.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils

/**
 * The preview serializes a default Event to JSON because the screen takes its event as a string,
 * and it passes empty navigation callbacks so nothing navigates.
 */
internal object ComposableSingletonsMerchantMenuScreenKt {
    // Content of the "view other events" text button
    internal val viewOtherEventsButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.view_other_events),
            style = MaterialTheme.typography.bodyMedium
        )
    }

    // Preview of the screen with an empty event
    internal val merchantMenuScreenPreview: @Composable () -> Unit = {
        MerchantMenuScreen(
            eventJson = CommonUtils.toJsonString(Event()),
            popBackStack = {
            },
            navTo = { _, _ ->
            }
        )
    }
}
