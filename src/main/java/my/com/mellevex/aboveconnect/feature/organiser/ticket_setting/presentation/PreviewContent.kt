/*
 * Renders Content with the holder's current value; because value is read during composition,
 * Content recomposes whenever that state changes.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun PreviewContent(state: MutableState<OrganiserTicketSettingState>) {

    Content(
        state = state.value,
    )

}
