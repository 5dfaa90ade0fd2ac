/*
 * Holds the sub-distributor screen's state: distributors split into pending, active and rejected
 * lists, plus the current event and a loading flag. By default the lists are empty and loading is
 * off.
 */
package my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.presentation

import java.util.ArrayList
import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.domain.models.Event

data class DistributorSubDistributorState (
    val pendingDistributorList: ArrayList<Distributor> = arrayListOf(),
    val activeDistributorList: ArrayList<Distributor> = arrayListOf(),
    val rejectedDistributorList: ArrayList<Distributor> = arrayListOf(),
    val event: Event? = null,
    val isLoading: Boolean = false
)
