/*
 * Describes everything the merchant menu screen draws as one immutable value; the defaults give an
 * unloaded screen with no event, an empty event list and a blank report URL.
 */
package my.com.mellevex.aboveconnect.feature.merchant.menu.presentation

import java.util.ArrayList

import my.com.mellevex.aboveconnect.core.domain.models.Event

data class MerchantMenuState(
    val isLoaded: Boolean = false,

    val name: String? = null,
    val shortDescription: String? = null,
    val eventList: ArrayList<Event> = arrayListOf(),

    val reportUrl: String = "",
    val event: Event? = null,
    val isLoading: Boolean = false,
    val isReloading: Boolean = false
)
