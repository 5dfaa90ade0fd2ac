/*
 * Shows a centered status line in place of the event-date list only while the state holds no event
 * dates, fading it in and out as that changes. Inside, AnimatedContent swaps between the date
 * error message and a grey placeholder, depending on whether the error text is non-blank.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.presentation.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.greyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.feature.token.create_event.presentation.CreateTokenEventState

internal class CreateTokenEventDatesItem(
    private val state: CreateTokenEventState,
) {
    /**
     * Example: with an empty date list and a blank error, the no_event_dates placeholder shows.
     * With a non-blank error, the error shows instead. Once any date exists, neither is visible.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope){
        AnimatedVisibility(
            visible = state.eventDates.isEmpty(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The target is a Boolean, so the transition runs only when the error switches between
            // blank and non-blank. One non-blank message replacing another only updates the text.
            AnimatedContent(
                targetState = state.eventDatesError.asString().isNotBlank()
            ) { isError ->
                if (isError){
                    // The error text is resolved again here rather than passed in from the target,
                    // and is drawn in the theme's error color.
                    Text(
                        text = state.eventDatesError.asString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = sidePadding, vertical = 0.dp),
                        color = MaterialTheme.colorScheme.error,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }else{
                    // Uses the same padding, alignment and style as the error text, so swapping
                    // between them keeps the layout in place.
                    Text(
                        text = stringResource(id = R.string.no_event_dates),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = sidePadding, vertical = 0.dp),
                        color = greyColor,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
