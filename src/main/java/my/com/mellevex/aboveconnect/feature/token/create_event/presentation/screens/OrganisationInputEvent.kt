/*
 * Groups the back, next and per-field text-entry callbacks of an organisation input form into one
 * value.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.presentation.screens

/**
 * Each callback defaults to a no-op, so a caller can supply only the ones it handles.
 */
internal data class OrganisationInputEvent(
    val onBackClick: () -> Unit = {},
    val onOrganisationNameEntered: (name: String) -> Unit = {},
    val onAddressEntered: (address: String) -> Unit = {},
    val onContactPersonEntered: (contactPerson: String) -> Unit = {},
    val onOrganisationEmailEntered: (email: String) -> Unit = {},
    val onOrganisationPhoneNoEntered: (phoneNo: String) -> Unit = {},
    val onNextClick: () -> Unit = {},
)
