/*
 * Renders the event date at a given index as a full-width TokenEventDateCard, wrapped as a
 * composable function object that takes a lazy item scope and an index.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation.components.TokenEventDateCard

class TokenEventDateItem(
    private val items: List<EventDate>,
) :
    @Composable (
        LazyItemScope, Int
    ) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie in 0 until items.size, otherwise List.get throws.
        TokenEventDateCard(
            modifier = Modifier.fillMaxWidth(),
            date = items[index]
        )
    }

}
