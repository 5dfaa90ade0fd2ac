/*
 * Renders the event-dates area in one of three ways: a full-width rectangular skeleton while the
 * caller reports loading, a centred grey notice when the state holds no dates, and nothing at all
 * otherwise.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.greyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding

internal class TokenEventInfoDateContent(
    private val state: TokenEventInfoState,

    ) {
    /**
     * Loading is decided by the isLoading argument rather than by the state, so the caller
     * controls when the skeleton gives way; because it extends AnimatedContentScope, it can only
     * be called inside animated content.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(
        isLoading: Boolean
    ) {
        if (isLoading) {
            Skeleton(
                modifier = Modifier.fillMaxWidth(),
                shape = RectangleShape
            )
        } else {
            // With a non-empty dateTimeList this branch emits nothing.
            if (state.dateTimeList.isEmpty()) {
                Text(
                    text = stringResource(R.string.no_event_dates),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(sidePadding),
                    color = greyColor,
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
