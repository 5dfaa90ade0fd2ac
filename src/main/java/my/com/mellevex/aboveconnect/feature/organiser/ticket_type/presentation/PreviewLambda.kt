package my.com.mellevex.aboveconnect.feature.organiser.ticket_type.presentation

import androidx.compose.runtime.Composable

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen

/** Shows the screen with an empty event and no-op callbacks. */
internal val PreviewLambda: @Composable () -> Unit = {
  OrganiserTicketTypeScreen(
      eventJson = CommonUtils.toJsonString(Event()),
      popBackStack = {},
      navTo = { _: Screen, _: Boolean -> }
  )
}
