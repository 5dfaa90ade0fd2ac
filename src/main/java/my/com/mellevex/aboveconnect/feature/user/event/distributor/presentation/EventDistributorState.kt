/*
 * Holds the form's whole state as one immutable data class. Each input field sits beside its own
 * UiText error, which defaults to UiText.Empty. The state also keeps the chosen referral, the
 * loaded Event and a loading flag, and copy can produce updated states.
 */
package my.com.mellevex.aboveconnect.feature.user.event.distributor.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.UiText

data class EventDistributorState(
    val referralPerson: String = "",
    val referralPersonError: UiText = UiText.Empty,

     val fullName: String? = null,
    val fullNameError: UiText = UiText.Empty,

    val mobileNo: String? = null,
    val mobileNoError: UiText = UiText.Empty,

    val email: String? = null,
    val emailError: UiText = UiText.Empty,

    val occupation: String = "",
    val occupationError: UiText = UiText.Empty,

    val remark: String = "",
    val remarkError: UiText = UiText.Empty,

    val selectedReferral: Distributor? = null,

    val event: Event? = null,

    val isLoading: Boolean = false

    )
