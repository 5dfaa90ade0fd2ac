/*
 * Holds reusable composable lambdas for the ticket checker screen: the uppercase label for the
 * add-checker button, and a preview that renders the screen from a default Event serialized to
 * JSON.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import java.util.Locale

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils

/**
 * The lambdas are vals on an object, so each is created once and shared by every caller instead of
 * being rebuilt on each recomposition.
 */
object ComposableSingletonsOrganiserTicketCheckerScreenKt {
    // Label of the "add new checker" button
    internal val addNewCheckerButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.add_new_checker).uppercase(Locale.ROOT),
            style = MaterialTheme.typography.bodyLarge
        )
    }

    // Screen preview with an empty event and no-op callbacks
    internal val previewContent: @Composable () -> Unit = {
        OrganiserTicketCheckerScreen(
            eventJson = CommonUtils.toJsonString(Event()),
            popBackStack = {},
            navTo = { _, _ -> }
        )
    }
}
