/*
 * Renders Content from the current ProfileState held in a MutableState, recomposing whenever that
 * state is replaced.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ProfilePreviewContent(private val state: MutableState<ProfileState>) {

    @Composable
    operator fun invoke() {
        Content(
            state.value
        )
    }
}
