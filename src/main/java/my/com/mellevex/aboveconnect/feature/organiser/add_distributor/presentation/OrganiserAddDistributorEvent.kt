/*
 * Lists the inputs the add-distributor screen sends to its handler: an event arriving as nullable
 * JSON, a typed user name, showing or hiding the dialog, and a submit.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_distributor.presentation

sealed class OrganiserAddDistributorEvent {

  data class LoadEvent(
    val json: String?
  ) : OrganiserAddDistributorEvent()

  data class EnteredUserName(
    val value: String
  ) : OrganiserAddDistributorEvent()

  data class OnShowDialog(
    val value: Boolean
  ) : OrganiserAddDistributorEvent()

  data object Submit : OrganiserAddDistributorEvent()
}
