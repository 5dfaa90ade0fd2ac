/*
 * Carries the values entered for a new ticket event: ticket and distributor quantities, the
 * feature plan, organiser and contact details, and event text and dates. Every value except the
 * dates is a string.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import my.com.mellevex.aboveconnect.core.domain.models.EventDate

/**
 * Every parameter has a default, an empty string or an empty list, so a partial instance can be
 * built. eventDates is read and written by Gson under event_date_json as a list of EventDate.
 */
data class CreateTicketEventData(
    @SerializedName("ticket_quantity")
    val ticketQuantity: String = "",
    @SerializedName("distributor_quantity")
    val distributorQuantity: String = "",
    @SerializedName("feature_plan")
    val featurePlan: String = "",
    @SerializedName("organisation_name")
    val organisationName: String = "",
    @SerializedName("organisation_address")
    val organisationAddress: String = "",
    @SerializedName("contact_person")
    val contactPerson: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("mobile_no")
    val mobileNo: String = "",
    @SerializedName("event_name")
    val eventName: String = "",
    @SerializedName("tagline")
    val tagline: String = "",
    @SerializedName("location")
    val location: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("event_date_json")
    val eventDates: ArrayList<EventDate> = ArrayList()
)
