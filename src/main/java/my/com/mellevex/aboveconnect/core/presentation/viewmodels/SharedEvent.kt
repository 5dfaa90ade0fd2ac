/*
 * Four payload types under one sealed class: a scanned QR value, a chosen merchant event, a
 * referral distributor and a ticket list, so a when over SharedEvent can cover every case without
 * else.
 */
package my.com.mellevex.aboveconnect.core.presentation.viewmodels

import java.util.ArrayList

import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.domain.models.Event

sealed class SharedEvent {

    data class ScannedQRCode(
        val value: String
    ) : SharedEvent()

    data class SelectedMerchantEvent(
        val event: Event
    ): SharedEvent()

    data class SelectedReferralPerson(
        val distributor: Distributor
    ): SharedEvent()

    data class SelectedTickets(
        val ticketList: ArrayList<String>
    ): SharedEvent()
}
