/*
 * Draws the full-width, padded, rounded button that submits the event info inside a lazy list
 * item. A press first clears focus and then calls onCreateEventClick on the input events. The
 * button's label comes from the shared next-button label content.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager

import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

internal class SubmitEventInfoButton(
    private val focusManager: FocusManager,
    private val events: EventInfoInputEvent
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Focus is cleared before the create event fires, so whichever field holds focus gives it
        // up before the handler runs.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = spaceMedium),
            shape = RoundedCornerShape(cornerRadiusSmall),
            onClick = {
                focusManager.clearFocus()
                events.onCreateEventClick()
            },
            content = CreateTicketEventInfoScreenNextButtonLabel.content
        )
    }
}
