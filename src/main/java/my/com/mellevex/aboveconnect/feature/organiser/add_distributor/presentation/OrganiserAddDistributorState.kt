/*
 * Holds the add-distributor screen's state: the typed user name and its error, the dialog and
 * progress flags, and the event, which stays null until one is set.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_distributor.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.UiText

data class OrganiserAddDistributorState(
  val username: String = "",
  val usernameError: UiText = UiText.Empty,
  val showDialog: Boolean = false,
  val event: Event? = null,
  val showProgressBar: Boolean = false
)
