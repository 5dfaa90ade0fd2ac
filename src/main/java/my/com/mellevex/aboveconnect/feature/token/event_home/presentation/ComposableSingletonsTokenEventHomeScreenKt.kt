package my.com.mellevex.aboveconnect.feature.token.event_home.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.feature.token.event_home.presentation.components.TokenEventCard

// Shared composable lambdas used by the event home screen
// Not named ComposableSingletons$…Kt: the Compose compiler writes that class for this package.
object ComposableSingletonsTokenEventHomeScreen {

    // Content of the "create" button
    internal val createButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.create),
            style = MaterialTheme.typography.bodyMedium
        )
    }

    // Placeholder card for a list item
    internal val placeholderCardItem1: @Composable LazyItemScope.(Int) -> Unit = {
        TokenEventCard()
    }

    // Placeholder card for a list item
    internal val placeholderCardItem2: @Composable LazyItemScope.(Int) -> Unit = {
        TokenEventCard()
    }
}
