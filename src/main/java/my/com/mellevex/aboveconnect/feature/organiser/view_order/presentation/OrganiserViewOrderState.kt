/*
 * Holds everything the organiser order view shows as one immutable value: the order's fields as
 * nullable strings, the related Event and EventTransaction objects, and the isLoading, isLoaded
 * and spayNotInstall flags.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_order.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.feature.organiser.history.domain.models.EventTransaction

/**
 * Every field defaults to null or false, so OrganiserViewOrderState() is an empty state that is
 * not loading. As a data class, it is updated with copy(), which keeps the fields that are not
 * named. Quantities and amounts are held as strings, so any number formatting happens before they
 * are stored here.
 */
data class OrganiserViewOrderState(
    val id: String? = null,
    val eventName: String? = null,
    val orderDateTime: String? = null,
    val tokenQuantity: String? = null,
    val ticketQuantity: String? = null,
    val tokenAmount: String? = null,
    val ticketAmount: String? = null,
    val distributorQuantity: String? = null,
    val distributorAmount: String? = null,
    val merchantQuantity: String? = null,
    val merchantAmount: String? = null,
    val featureCode: String? = null,
    val featureAmount: String? = null,
    val totalAmount: String? = null,
    val status: String? = null,
    val paymentMode: String? = null,
    val paymentReferenceNo: String? = null,
    val event: Event? = null,
    val order: EventTransaction? = null,
    val isLoading : Boolean = false,
    val isLoaded : Boolean = false,
    val spayNotInstall: Boolean = false
)
