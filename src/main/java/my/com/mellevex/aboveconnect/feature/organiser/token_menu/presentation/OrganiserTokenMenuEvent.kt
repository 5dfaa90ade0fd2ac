/*
 * Lists the screen's two actions: loading an event from nullable JSON and toggling a Boolean
 * status.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation

sealed class OrganiserTokenMenuEvent {
    data class LoadEvent(
        val json: String?
    ) : OrganiserTokenMenuEvent()

    data class OnToggleStatus(
        val status: Boolean
    ) : OrganiserTokenMenuEvent()
}
