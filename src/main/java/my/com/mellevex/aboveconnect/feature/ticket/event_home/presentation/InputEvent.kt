/*
 * Bundles the screen's click callbacks. Every default is a no-op, so callers set only those they
 * need.
 */
package my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event

internal data class InputEvent(
    val onBackClick: () -> Unit = {},
    val onCreateClick: () -> Unit = {},
    val onSearchClick: () -> Unit = {},
    val onEventClick: (Event) -> Unit = {}
)
