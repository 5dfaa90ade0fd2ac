/*
 * Holds one snapshot of a merchant form tied to an optional Event: each input value is paired with
 * a UiText error, plus a loading flag; changes come from copying it with new values.
 */
package my.com.mellevex.aboveconnect.feature.user.event.merchant.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.UiText

/**
 * The default instance is a blank form with every error set to UiText.Empty and loading off.
 * Contact person, mobile number and email start as null rather than "", so readers must handle
 * null.
 */
data class EventMerchantState(
    val organisationName: String = "",
    val organisationNameError: UiText = UiText.Empty,
    val organisationAddress: String = "",
    val organisationAddressError: UiText = UiText.Empty,
    val contactPerson: String? = null,
    val contactPersonError: UiText = UiText.Empty,
    val mobileNo: String? = null,
    val mobileNoError: UiText = UiText.Empty,
    val email: String? = null,
    val emailError: UiText = UiText.Empty,
    val position: String = "",
    val positionError: UiText = UiText.Empty,
    val bankName: String = "",
    val bankNameError: UiText = UiText.Empty,
    val bankAccountNo: String = "",
    val bankAccountNoError: UiText = UiText.Empty,
    val bankAccountHolderName: String = "",
    val bankAccountHolderNameError: UiText = UiText.Empty,
    val productDetails: String = "",
    val productDetailsError: UiText = UiText.Empty,
    val event: Event? = null,
    val isLoading: Boolean = false
)
