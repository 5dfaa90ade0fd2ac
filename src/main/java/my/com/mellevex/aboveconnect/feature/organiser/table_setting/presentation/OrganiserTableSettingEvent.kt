/*
 * Defines the closed set of table-setting screen events, each subclass carrying its own payload,
 * so an exhaustive when over them is compile-checked.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation

import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.models.ViewMode

sealed class OrganiserTableSettingEvent {
    data class LoadEvent(val json: String?): OrganiserTableSettingEvent()

    data class OnEnteredTag(val value: String): OrganiserTableSettingEvent()

    /**
     * A data object carries no payload, so every submit is one equal instance.
     */
    data object OnTagSubmit: OrganiserTableSettingEvent()

    data class OnTaggingClick(val tagging: Boolean): OrganiserTableSettingEvent()

    data class OnToggleViewMode(val viewMode: ViewMode): OrganiserTableSettingEvent()

    data class OnShowDialog(val visible: Boolean): OrganiserTableSettingEvent()

    /**
     * Index and value travel together.
     */
    data class SelectTicketType(val index: Int, val value: String): OrganiserTableSettingEvent()
    data class SelectDistributor(val index: Int, val value: String): OrganiserTableSettingEvent()
    /**
     * As a Set, the whole selection is replaced at once, and duplicate entries collapse to one.
     */
    data class SelectTicket(val selectedTickets: Set<String>): OrganiserTableSettingEvent()

}
