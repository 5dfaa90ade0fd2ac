/*
 * Stores a composable lambda that renders the admission screen for preview use.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_admission.presentation

import androidx.compose.runtime.Composable

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils

/**
 * The event is a default Event turned into JSON, because the screen takes its event as a string
 * through eventJson.
 */
internal object ComposableSingletonsOrganiserViewAdmissionScreenKt {

  // Shows the screen for an empty event, with no-op callbacks
  val previewContent: @Composable () -> Unit = {
      OrganiserViewAdmissionScreen(
        eventJson = CommonUtils.toJsonString(Event()),
        popBackStack = { },
        navTo = { _, _ -> }
      )
  }
}
