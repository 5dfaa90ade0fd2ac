/*
 * Shows preview content from a mutable state holder, reading its value during composition so
 * changes to the state trigger recomposition.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class TokenEventInfoPreviewContent(
    private val state: MutableState<TokenEventInfoState>,
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() = Content(state.value)
}
