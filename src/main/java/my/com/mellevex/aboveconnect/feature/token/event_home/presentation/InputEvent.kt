/*
 * Bundles the screen's callbacks; each defaults to a no-op, so callers pass only the handlers they
 * need.
 */
package my.com.mellevex.aboveconnect.feature.token.event_home.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event

internal data class InputEvent(
    val onBackClick: () -> Unit = {},
    val onCreateClick: () -> Unit = {},
    val onEventClick: (Event) -> Unit = {}
)
