/*
 * Holds reusable composable lambdas for a sub-distributor list screen: one fills a button's
 * RowScope, and the rest are emitted as lazy-list items. Headers and empty-state messages each
 * wrap one text between two spacers, so a section gets its vertical gaps from its own item. The
 * skeleton lambdas accept an item index, ignore it, and draw a full-width bordered placeholder.
 * Because they are vals on an object, each lambda is built once and the same instance is reused on
 * every recomposition.
 */
package my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceExtraLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

/**
 * Stateless composable content shared by the sub-distributor screen: the add button label,
 * section headers, empty-state messages and loading placeholders.
 */
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object ComposableSingletonsDistributorSubDistributorScreenKt {
    /**
     * Kotlin's uppercase() is locale-invariant, so the localized label is upper-cased the same way
     * whatever the device locale is.
     */
    internal val addNewDistributorButtonLabel: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.add_new_distributor).uppercase(),
                style = MaterialTheme.typography.bodyLarge,
            )
        }

    /**
     * The top gap here is spaceMedium, smaller than the spaceExtraLarge used by the rejected and
     * active headers. Padding is horizontal only, so the title lines up with the list's side
     * padding without adding extra vertical space.
     */
    internal val pendingHeader: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(modifier = Modifier.height(spaceMedium))
            Text(
                text = stringResource(R.string.pending),
                modifier = Modifier.padding(horizontal = sidePaddingSmall),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(modifier = Modifier.height(spaceSmall))
        }

    /**
     * fillMaxWidth comes before padding, so the text spans the whole row and TextAlign.Center
     * centres it across that width. Without it, the text would wrap its content and appear
     * left-aligned. The padding then applies on all four sides, inside the full width.
     */
    internal val noActiveDistributorMessage: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(modifier = Modifier.height(spaceMedium))
            Text(
                text = stringResource(R.string.no_active_distributor),
                modifier = Modifier.fillMaxWidth().padding(sidePaddingSmall),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(modifier = Modifier.height(spaceSmall))
        }

    /**
     * Same layout as the pending header, but with a larger top gap to separate it from the
     * preceding list content.
     */
    internal val rejectedHeader: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(modifier = Modifier.height(spaceExtraLarge))
            Text(
                text = stringResource(R.string.rejected),
                modifier = Modifier.padding(horizontal = sidePaddingSmall),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(modifier = Modifier.height(spaceSmall))
        }

    /**
     * Identical in structure to the rejected header; only the string resource differs.
     */
    internal val activeHeader: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(modifier = Modifier.height(spaceExtraLarge))
            Text(
                text = stringResource(R.string.active),
                modifier = Modifier.padding(horizontal = sidePaddingSmall),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(modifier = Modifier.height(spaceSmall))
        }

    /**
     * Same centred full-width layout as the no-active message, shown when the pending section has
     * no entries.
     */
    internal val noPendingDistributorMessage: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(modifier = Modifier.height(spaceMedium))
            Text(
                text = stringResource(R.string.no_pending_distributor),
                modifier = Modifier.fillMaxWidth().padding(sidePaddingSmall),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(modifier = Modifier.height(spaceSmall))
        }

    /**
     * The Int parameter matches the indexed item content signature, so this lambda can be passed
     * directly for a repeated placeholder row. The border colour is quaternaryGreyColor at partial
     * alpha, which keeps the outline faint against the skeleton.
     */
    internal val firstSkeletonItem: @Composable LazyItemScope.(Int) -> Unit =
        { _ ->
            Skeleton(
                modifier = Modifier.fillMaxWidth(),
                shape = RectangleShape,
                border = BorderStroke(width = 1.dp, color = quaternaryGreyColor.copy(alpha = 0.49f)),
            )
        }

    /**
     * Same placeholder as firstSkeletonItem; a separate instance is kept for another loading
     * block.
     */
    internal val secondSkeletonItem: @Composable LazyItemScope.(Int) -> Unit =
        { _ ->
            Skeleton(
                modifier = Modifier.fillMaxWidth(),
                shape = RectangleShape,
                border = BorderStroke(width = 1.dp, color = quaternaryGreyColor.copy(alpha = 0.49f)),
            )
        }

    /**
     * Same placeholder as the other two skeleton items, with the same shape and border.
     */
    internal val thirdSkeletonItem: @Composable LazyItemScope.(Int) -> Unit =
        { _ ->
            Skeleton(
                modifier = Modifier.fillMaxWidth(),
                shape = RectangleShape,
                border = BorderStroke(width = 1.dp, color = quaternaryGreyColor.copy(alpha = 0.49f)),
            )
        }

    /**
     * Centred full-width empty-state text for the rejected section, spaced like the other empty
     * messages.
     */
    internal val noRejectedDistributorMessage: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(modifier = Modifier.height(spaceMedium))
            Text(
                text = stringResource(R.string.no_rejected_distributor),
                modifier = Modifier.fillMaxWidth().padding(sidePaddingSmall),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(modifier = Modifier.height(spaceSmall))
        }
}
