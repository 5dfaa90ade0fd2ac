/*
 * Groups the callbacks for an organisation-details form: each field callback receives the entered
 * text, and onNextClick takes no argument.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

/**
 * Every callback defaults to doing nothing.
 */
internal data class OrganisationInputEvent(
    val onOrganisationNameEntered: (String) -> Unit = {},
    val onAddressEntered: (String) -> Unit = {},
    val onContactPersonEntered: (String) -> Unit = {},
    val onOrganisationEmailEntered: (String) -> Unit = {},
    val onOrganisationPhoneNoEntered: (String) -> Unit = {},
    val onNextClick: () -> Unit = {}
)
