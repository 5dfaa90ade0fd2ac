/*
 * Holds reusable composable lambdas for the event guide screen: the uppercase label for the
 * contact button and a preview of the whole screen. Storing them as object properties means the
 * same lambda instances are reused rather than recreated on each recomposition.
 */
package my.com.mellevex.aboveconnect.feature.user.event.guide.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils

/**
 * The preview passes no-op callbacks, so it renders without any navigation.
 */
object ComposableSingletonsEventGuideScreenKt {
    // Content of the "please contact me" button
    internal val pleaseContactMeButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.please_contact_me).uppercase(),
            style = MaterialTheme.typography.bodyLarge
        )
    }

    // Screen shown with an empty event serialized to JSON
    internal val eventGuideScreenPreview: @Composable () -> Unit = {
        EventGuideScreen(
            eventJson = CommonUtils.toJsonString(Event()),
            popBackStack = {},
            navTo = { _, _ -> }
        )
    }
}
