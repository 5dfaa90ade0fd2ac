/*
 * Lists the actions the organiser setting screen can send: loading an event from a JSON string,
 * editing each of five organisation contact fields, and submitting the form.
 */
package my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.presentation

sealed class OrganiserSettingEvent {

    /**
     * json is nullable, so whatever receives this event must handle a missing event.
     */
    data class LoadEvent(val json : String?) : OrganiserSettingEvent()
    data class EnteredOrganisationName(val value: String) : OrganiserSettingEvent()
    data class EnteredOrganisationEmail(val value: String) : OrganiserSettingEvent()
    data class EnteredOrganisationPhoneNo(val value: String) : OrganiserSettingEvent()
    data class EnteredContactPerson(val value: String) : OrganiserSettingEvent()
    data class EnteredAddress(val value: String) : OrganiserSettingEvent()
    data object Submit : OrganiserSettingEvent()
}
