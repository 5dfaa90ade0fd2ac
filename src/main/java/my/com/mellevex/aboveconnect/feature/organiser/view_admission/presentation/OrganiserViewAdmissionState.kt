/*
 * Holds the admission screen's UI state: an optional attended value, grouped ticket lists, the
 * loaded event and a loading flag.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_admission.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.feature.organiser.view_admission.domain.models.AdmissionListItem

/**
 * Every field has a default, so a fresh state has no event and no items.
 */
data class OrganiserViewAdmissionState(
    val attended: String? = null,
    val admissionList: ArrayList<AdmissionListItem> = arrayListOf(),
    val event: Event? = null,
    val isLoading: Boolean = false
)
