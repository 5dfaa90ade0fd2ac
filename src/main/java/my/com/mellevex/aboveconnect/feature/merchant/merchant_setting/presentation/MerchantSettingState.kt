/*
 * Holds one immutable snapshot of a merchant settings form covering organisation contact, bank
 * account and product details, with each input paired to its own error text, plus a pending event
 * and a loading flag.
 */
package my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.UiText

/**
 * Each input defaults to null and each error to UiText.Empty. Since every property is val, a
 * change means building a new instance, for example with copy.
 */
data class MerchantSettingState(
    val organisationName: String? = null,
    val organisationNameError: UiText = UiText.Empty,
    val organisationAddress: String? = null,
    val organisationAddressError: UiText = UiText.Empty,
    val contactPerson: String? = null,
    val contactPersonError: UiText = UiText.Empty,
    val mobileNo: String? = null,
    val mobileNoError: UiText = UiText.Empty,
    val email: String? = null,
    val emailError: UiText = UiText.Empty,
    val position: String? = null,
    val positionError: UiText = UiText.Empty,

    val bankName: String? = null,
    val bankNameError: UiText = UiText.Empty,
    val bankAccountNo: String? = null,
    val bankAccountNoError: UiText = UiText.Empty,
    val bankAccountHolderName: String? = null,
    val bankAccountHolderNameError: UiText = UiText.Empty,

    val productDetails: String? = null,
    val productDetailsError: UiText = UiText.Empty,

    val event: Event? = null,
    val isLoading: Boolean = false,
)
