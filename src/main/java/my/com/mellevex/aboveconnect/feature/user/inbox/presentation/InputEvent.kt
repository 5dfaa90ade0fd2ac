/*
 * Holds the back-click callback, which defaults to doing nothing.
 */
package my.com.mellevex.aboveconnect.feature.user.inbox.presentation

internal data class InputEvent(
    val onBackClick: () -> Unit = {}
)
