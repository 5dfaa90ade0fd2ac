/*
 * Holds composable lambdas reused by the ticket picker screen. Each is created once as an object
 * property, so every call site shares one instance instead of building a new lambda. Two lambdas
 * are button bodies that draw a localized label in bodyLarge, and the third fills placeholder rows
 * in a lazy list.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.tertiaryGreyColor

// Shared composable contents used by the ticket picker screen.
internal object ComposableSingletonsDistributorTicketPickerScreenKt {
    /**
     * The RowScope receiver lets this fill a button's content slot, and the label comes from the
     * select_range string resource.
     */
    val selectRangeButtonContent: @Composable RowScope.() -> Unit = { Text(
        text = stringResource(R.string.select_range),
        style = MaterialTheme.typography.bodyLarge
    ) }

    /**
     * Has the same shape as the select range content but shows the clear_selection label.
     */
    val clearSelectionButtonContent: @Composable RowScope.() -> Unit = { Text(
        text = stringResource(R.string.clear_selection),
        style = MaterialTheme.typography.bodyLarge
    ) }

    // Placeholder row shown while tickets are loading.
    val skeletonItem: @Composable LazyItemScope.(Int) -> Unit = { _ -> Skeleton(
        modifier = Modifier.fillMaxWidth(),
        border = BorderStroke(1.dp, tertiaryGreyColor),
        shape = RectangleShape
    ) }
}
