/*
 * Keeps composable lambdas as values on one object, so each is created once and the same instance
 * is reused on every use. The values are an icon that switches on an expanded flag, uppercase
 * labels for the add-date and save buttons, and a preview of the setting screen.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils

object ComposableSingletons {
    // Shows the collapse icon while expanded, the add icon otherwise
    internal val dateOptionsIcon: @Composable AnimatedContentScope.(Boolean) -> Unit = { expanded ->
        if (expanded) {
            // Each icon has a string-resource content description, so screen readers announce the
            // current action.
            Icon(
                painter = painterResource(R.drawable.icon_expand_less),
                contentDescription = stringResource(R.string.expand_less_icon_desc)
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.icon_add),
                contentDescription = stringResource(R.string.add_icon_desc)
            )
        }
    }
    /**
     * The RowScope receiver lets this label serve as button content, and uppercasing at
     * composition leaves the string resource as written.
     */
    internal val addEventDateButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.add_event_date).uppercase(), style = MaterialTheme.typography.bodyLarge)
    }
    internal val saveButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.save).uppercase(), style = MaterialTheme.typography.bodyLarge)
    }
    // Preview content with an empty event and no-op callbacks
    internal val previewContent: @Composable () -> Unit = {
        val eventJson = CommonUtils.toJsonString(Event())
        OrganiserTicketEventSettingScreen(eventJson = eventJson, popBackStack = {}, navTo = { _, _ -> })
    }
}
