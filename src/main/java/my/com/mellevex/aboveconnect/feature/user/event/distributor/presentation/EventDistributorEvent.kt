/*
 * Defines every input the distributor form for an event can send as a closed set of subclasses,
 * each carrying the typed text, the chosen referral Distributor or, for LoadEvent, a JSON string.
 */
package my.com.mellevex.aboveconnect.feature.user.event.distributor.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Distributor

sealed class EventDistributorEvent {

     /**
      * The JSON is nullable, so whatever handles LoadEvent must cope with an absent value.
      */
     data class LoadEvent(val json: String?) : EventDistributorEvent()
     data class EnteredReferral(val value: String) : EventDistributorEvent()
     data class SelectedReferral(val referral: Distributor) : EventDistributorEvent()
     data class EnteredFullName(val value: String) : EventDistributorEvent()
     data class EnteredMobileNo(val value: String) : EventDistributorEvent()
     data class EnteredEmail(val value: String) : EventDistributorEvent()
     data class EnteredOccupation(val value: String) : EventDistributorEvent()
     data class EnteredRemark(val value: String) : EventDistributorEvent()
     /**
      * Submit carries no values, so one shared data object serves every send.
      */
     data object Submit : EventDistributorEvent()
}
