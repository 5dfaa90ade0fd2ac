/*
 * Holds composable lambdas for the token menu screen as vals of a single object, so each is
 * created once and the same instance is reused wherever it is passed. They cover a preview of the
 * whole screen, a placeholder row for lazy lists and a fixed-height spacer for lazy grids.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.util.CommonUtils

@Suppress("ktlint:standard:property-naming","ktlint:standard:backing-property-naming","ktlint:standard:function-naming")
// Renamed: Compose generates its own ComposableSingletons$OrganiserTokenMenuScreenKt.
internal object ComposableSingletonsOrganiserTokenMenuScreen {
    // Preview of the screen with an empty event
    internal val previewContent: @Composable () -> Unit = {
        OrganiserTokenMenuScreen(
            eventJson = CommonUtils.toJsonString(Event()),
            popBackStack = {},
            navTo = { _, _ ->
            }
        )
    }

    // Placeholder row shown for each list item
    internal val stagePlaceholderItem: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        DataText(
            text = null,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    /**
     * Takes no item data and adds a spaceMedium vertical gap as its own grid item.
     */
    internal val gridSpacer: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(spaceMedium)
        )
    }
}
