package my.com.mellevex.aboveconnect.feature.token.create_event.presentation.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import my.com.mellevex.aboveconnect.feature.token.create_event.presentation.CreateTokenEventState

/**
 * A component that animates its content whenever
 * [CreateTokenEventState.showDateOptions] changes.
 *
 * @param state The current state of the creation event flow, containing the visibility flag.
 */
internal class AnimatedDateOptionsContent(
	private val state: CreateTokenEventState
) {

	@Composable
	operator fun invoke(
	) {
		// AnimatedContent uses showDateOptions as its target state, so every change of the flag
		// runs a transition from the old content to the new.
		AnimatedContent(
			state.showDateOptions,
			content = expandToggleIconLambda
		)
	}
}
