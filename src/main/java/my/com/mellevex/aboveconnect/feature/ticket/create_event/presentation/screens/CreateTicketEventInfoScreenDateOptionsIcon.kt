/*
 * Supplies the icon content for an animated toggle of the event date options. A Boolean picks one
 * of two drawables, each paired with its own accessibility description.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R

/**
 * The receiver and the single Boolean argument match the content lambda shape of AnimatedContent,
 * with the Boolean as the target state.
 */
internal object CreateTicketEventInfoScreenDateOptionsIcon {
    // Shows a collapse icon while expanded, an add icon otherwise
    val content: @Composable AnimatedContentScope.(Boolean) -> Unit = { expanded ->
        if (expanded) {
            // The painter and the description string are both read from resources on each
            // composition of this branch.
            Icon(
                painter = painterResource(id = R.drawable.icon_expand_less),
                contentDescription = stringResource(id = R.string.expand_less_icon_desc)
            )
        } else {
            // Taken for false. The add icon keeps its own description, so screen readers announce
            // the two states differently.
            Icon(
                painter = painterResource(id = R.drawable.icon_add),
                contentDescription = stringResource(id = R.string.add_icon_desc)
            )
        }
    }
}
