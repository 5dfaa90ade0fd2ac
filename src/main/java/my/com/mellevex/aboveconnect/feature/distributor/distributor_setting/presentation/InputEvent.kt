/*
 * Bundles the form's user actions into callbacks passed as one value.
 */
package my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.presentation

/**
 * Each callback defaults to an empty lambda, so unset actions do nothing.
 */
internal data class InputEvent (
    val onBackClick: () -> Unit = {},
    val onEnteredFullName: (String) -> Unit = {},
    val onEnteredMobileNo: (String) -> Unit = {},
    val onEnteredEmail: (String) -> Unit = {},
    val onEnteredOccupation: (String) -> Unit = {},
    val onEnteredRemark: (String) -> Unit = {},
    val onSubmitClick: () -> Unit = {}
)
