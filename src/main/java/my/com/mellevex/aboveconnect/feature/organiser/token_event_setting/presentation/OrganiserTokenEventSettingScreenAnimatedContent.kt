/*
 * Wraps DateOptionsContent in AnimatedContent keyed on the state's showDateOptions flag, so
 * switching that flag animates between the two renderings.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class OrganiserTokenEventSettingScreenAnimatedContent(
    private val state: MutableState<OrganiserTokenEventSettingState>
) {
    @Composable
    operator fun invoke() {
        AnimatedContent(
            targetState = state.value.showDateOptions
        ) {
            DateOptionsContent(it)
        }
    }
}
