package my.com.mellevex.aboveconnect.feature.organiser.ticket_type.presentation

import androidx.compose.runtime.Composable

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen

/** Shows the screen with an empty event and no-op callbacks. */
internal val PreviewLambda: @Composable () -> Unit = {
  val eventJson = CommonUtils.toJsonString(Event())
  val onNavigateNextScreen = {}
  val onChangeCurrentAppBar = { _: Screen, _: Boolean -> }
  OrganiserTicketTypeScreen(
      eventJson = eventJson,
      popBackStack = onNavigateNextScreen,
      navTo = onChangeCurrentAppBar
  )
}
