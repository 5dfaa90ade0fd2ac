/*
 * Groups tickets under one nullable type label for the admission list.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_admission.domain.models

import my.com.mellevex.aboveconnect.core.domain.models.Ticket

data class AdmissionListItem(
    val type: String?,
    val tickets: ArrayList<Ticket>
)
