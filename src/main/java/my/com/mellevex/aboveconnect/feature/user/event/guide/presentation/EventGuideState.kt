/*
 * Holds the immutable state of the event guide screen. It covers the event's text fields, the
 * distributor picker's input, error, selection and option lists, and two separate loading flags.
 * The defaults describe an empty, idle screen.
 */
package my.com.mellevex.aboveconnect.feature.user.event.guide.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.UiText

data class EventGuideState(
    val name: String? = null,
    val shortDescription: String? = null,
    val howToBuy: String? = null,
    val event: Event? = null,

    val distributor: String = "",
    val distributorError: UiText = UiText.Empty,
    val selectedDistributor: Distributor? = null,
    val distributorList: ArrayList<Distributor> = arrayListOf(),
    val distributorDropdownList: ArrayList<String> = arrayListOf(),

    val isLoading: Boolean = false,
    val isAskDistributorLoading: Boolean = false,
)
