/*
 * Holds distributor presentation data: remark, event, a loading flag, and distributors grouped by
 * status.
 */
package my.com.mellevex.aboveconnect.feature.organiser.distributor.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.domain.models.Event

data class OrganiserDistributorState (
    val remark: String? = null,
    val pendingDistributorList: ArrayList<Distributor> = arrayListOf(),
    val activeDistributorList: ArrayList<Distributor> = arrayListOf(),
    val rejectedDistributorList: ArrayList<Distributor> = arrayListOf(),
    val event: Event? = null,
    val isLoading: Boolean = false
)
