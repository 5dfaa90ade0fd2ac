/*
 * Holds reusable composable lambdas for the event distributor screen. There is a search icon and
 * an uppercase join label, both written as RowScope content such as a button body. There is also a
 * preview that renders the screen with a default event.
 */
package my.com.mellevex.aboveconnect.feature.user.event.distributor.presentation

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

/**
 * The icon is tinted onPrimary so it stays visible on a primary-colored background.
 */
internal val searchButtonContent: @Composable RowScope.() -> Unit =
        @Composable
        {Icon(painter = painterResource(R.drawable.icon_search),
    contentDescription = stringResource(R.string.search_icon_desc),
    tint = MaterialTheme.colorScheme.onPrimary
);}

/**
 * uppercase() converts the localized join string without using the device locale.
 */
internal val joinButtonContent: @Composable RowScope.() -> Unit =
        @Composable
        {Text(text = stringResource(R.string.join).uppercase(), style = MaterialTheme.typography.bodyLarge);}

// Shows the screen for an empty event with no-op navigation callbacks.
internal val eventDistributorScreenPreview: @Composable () -> Unit =
        @Composable
        {
    // The screen takes its event as a JSON string, so a default Event is serialized through
    // CommonUtils first.
    EventDistributorScreen(
        eventJson = CommonUtils.toJsonString(Event()),
        popBackStack = {},
        navTo = { _, _ -> }
    )
}
