/*
 * Snapshot of merchant data: pending, active and rejected merchant lists, plus the event, a remark
 * and a loading flag.
 */
package my.com.mellevex.aboveconnect.feature.organiser.merchant.presentation

import java.util.ArrayList

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Merchant

data class OrganiserMerchantState(

    val remark: String?=null,

    val pendingMerchantList: ArrayList<Merchant> = arrayListOf(),

    val activeMerchantList: ArrayList<Merchant> = arrayListOf(),


    val rejectedMerchantList: ArrayList<Merchant> = arrayListOf(),

    val event: Event?=null,

    val isLoading: Boolean=false
)
