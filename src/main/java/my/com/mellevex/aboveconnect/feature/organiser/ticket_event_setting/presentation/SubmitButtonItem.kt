/*
 * Draws a spaced, full-width submit button inside a lazy list item. Pressing it clears keyboard
 * focus and then sends a Submit event to the view model. The click lambda is remembered against
 * the focus manager and view model, so it is recreated only when one of them changes.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceLarge

class SubmitButtonItem(
    private val focusManager: FocusManager,
    private val viewModel: OrganiserTicketEventSettingViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Adds large vertical space above the button within the same list item.
        Spacer(Modifier.height(spaceLarge))

        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(sidePadding),
            shape = RoundedCornerShape(cornerRadiusSmall),
            onClick = remember(focusManager, viewModel) {
                {
                    // Focus is cleared before the event is sent, so any focused input loses focus
                    // before the view model handles the submission.
                    focusManager.clearFocus()
                    viewModel.onEvent(OrganiserTicketEventSettingEvent.Submit)
                }
            },
            content = {
                Text(stringResource(R.string.submit))
            }
        )
    }
}
