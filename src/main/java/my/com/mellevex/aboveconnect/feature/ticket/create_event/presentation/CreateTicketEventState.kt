/*
 * Holds the whole screen state for creating a ticket event as one immutable value, covering plan
 * choice, organiser details, event details, dates and times, and the stage and loading flags. Each
 * text input is a String paired with a UiText error that defaults to UiText.Empty. Each of the
 * ticket, distributor and feature plans appears three times: the full model list, a parallel list
 * of strings for a dropdown, and a nullable selected model. A fresh state starts at
 * CreateTicketEventStage.PURCHASE_PLAN with the total shown as "MYR 0.00".
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList
import my.com.mellevex.aboveconnect.core.domain.models.DistributorPlan
import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.core.domain.models.FeaturePlan
import my.com.mellevex.aboveconnect.core.domain.models.TicketPlan
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens.CreateTicketEventStage

/**
 * Changes come through the data class copy(), which is shallow. The ArrayList fields and the
 * eventDates SnapshotStateList keep the same instances in every copy, so changing one in place
 * changes it for every state that shares it. Of these lists, only SnapshotStateList reports such
 * in-place changes to Compose. The selected plan fields default to null.
 */
data class CreateTicketEventState(
    val ticket: String = "",
    val ticketError: UiText = UiText.Empty,
    val distributor: String = "",
    val distributorError: UiText = UiText.Empty,
    val featurePlan: String = "",
    val featurePlanError: UiText = UiText.Empty,
    val ticketPlanList: ArrayList<TicketPlan> = arrayListOf(),
    val ticketPlanDropdownList: ArrayList<String> = arrayListOf(),
    val selectedTicketPlan: TicketPlan? = null,
    val distributorPlanList: ArrayList<DistributorPlan> = arrayListOf(),
    val distributorPlanDropdownList: ArrayList<String> = arrayListOf(),
    val selectedDistributorPlan: DistributorPlan? = null,
    val featurePlanList: ArrayList<FeaturePlan> = arrayListOf(),
    val featurePlanDropdownList: ArrayList<String> = arrayListOf(),
    val selectedFeaturePlan: FeaturePlan? = null,
    val totalAmount: String = "MYR 0.00",
    val infoUrl: String = "",

    // Organiser Details
    val organisationName: String = "",
    val organisationNameError: UiText = UiText.Empty,
    val address: String = "",
    val addressError: UiText = UiText.Empty,
    val contactPerson: String = "",
    val contactPersonError: UiText = UiText.Empty,
    val organisationEmail: String = "",
    val organisationEmailError: UiText = UiText.Empty,
    val organisationPhoneNo: String = "",
    val organisationPhoneNoError: UiText = UiText.Empty,

    // Event Details
    val eventName: String = "",
    val eventNameError: UiText = UiText.Empty,
    val location: String = "",
    val locationError: UiText = UiText.Empty,
    val tagline: String = "",
    val taglineError: UiText = UiText.Empty,
    val description: String = "",
    val descriptionError: UiText = UiText.Empty,

    // Date and time
    val eventDates: SnapshotStateList<EventDate> = SnapshotStateList(),
    val eventStartDate: String = "",
    val eventStartDateError: UiText = UiText.Empty,
    val eventStartTime: String = "",
    val eventStartTimeError: UiText = UiText.Empty,
    val eventEndDate: String = "",
    val eventEndDateError: UiText = UiText.Empty,
    val eventEndTime: String = "",
    val eventEndTimeError: UiText = UiText.Empty,
    val eventDatesError: UiText = UiText.Empty,
    val showDateOptions: Boolean = false,

    val spayNotInstall: Boolean = false,
    val createTicketEventStage: CreateTicketEventStage = CreateTicketEventStage.PURCHASE_PLAN,
    val isLoading: Boolean = false
)
