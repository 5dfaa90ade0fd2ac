/*
 * Bundles the screen's click callbacks into one value so composables take a single parameter.
 * Every callback defaults to a no-op, so callers set only those they need.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation

import java.util.ArrayList

internal data class InputEvent(
    val onBackClick: () -> Unit = {},
    val onPhotoClick: (position: Int, photos: ArrayList<String>) -> Unit = { _, _ -> },
    val onHowToBuyTicketClick: () -> Unit = {},
    val onMyTicketClick: () -> Unit = {},
    val onOrganiserMenuClick: () -> Unit = {},
    val onJoinAsDistributorClick: () -> Unit = {},
    val onDistributorMenuClick: () -> Unit = {},
    val onCheckTicketClick: () -> Unit = {}
)
