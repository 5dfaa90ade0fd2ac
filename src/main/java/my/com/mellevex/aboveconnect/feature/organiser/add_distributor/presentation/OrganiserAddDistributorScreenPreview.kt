/*
 * Shows the add-distributor screen in the IDE preview. It passes a default Event serialized to
 * JSON and navigation callbacks that do nothing.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_distributor.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils

@Preview
@Composable
private fun OrganiserAddDistributorScreenPreview() {
  OrganiserAddDistributorScreen(
    eventJson = CommonUtils.toJsonString(Event()),
    navTo = { _, _ -> },
    popBackStack = {}
  )
}
