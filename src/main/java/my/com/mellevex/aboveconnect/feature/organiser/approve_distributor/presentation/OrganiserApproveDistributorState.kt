/*
 * Holds the screen state for an organiser reviewing a distributor: profile text fields, approval
 * and rejection flags, the linked distributor and event, and a loading flag.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.domain.models.Event

/**
 * Every property defaults to null or false, so a no-argument instance is a blank, not-loading
 * state; as a data class it is updated through the generated copy.
 */
data class OrganiserApproveDistributorState(
    val profilePhotoUrl: String? = null,
    val name: String? = null,
    val userName: String? = null,
    val mobileNo: String? = null,
    val email: String? = null,
    val occupation: String? = null,
    val remark: String? = null,
    val status: String? = null,
    val isApproved: Boolean = false,
    val isRejected: Boolean = false,
    val distributor: Distributor? = null,
    val event: Event? = null,
    val isLoading: Boolean = false
)
