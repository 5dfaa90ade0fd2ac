/*
 * Holds everything the approval screen shows. Every field defaults to null or false, so a freshly
 * built state is empty and not loading.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Merchant

/**
 * The flat text fields sit beside the full merchant and event objects, so each can be read
 * separately.
 */
data class OrganiserApproveMerchantState(
    val profilePhotoUrl: String? = null,
    val name: String? = null,
    val userName: String? = null,
    val organisationName: String? = null,
    val organisationAddress: String? = null,
    val contactPerson: String? = null,
    val mobileNo: String? = null,
    val email: String? = null,
    val position: String? = null,
    val bankName: String? = null,
    val bankAccountNo: String? = null,
    val bankAccountHolderName: String? = null,
    val productDescription: String? = null,
    val status: String? = null,
    val isApproved: Boolean = false,
    val isRejected: Boolean = false,
    val merchant: Merchant? = null,
    val event: Event? = null,
    val isLoading: Boolean = false
)
