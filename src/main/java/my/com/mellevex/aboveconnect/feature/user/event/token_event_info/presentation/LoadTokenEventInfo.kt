package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

/**
 * Call this to proceed load the data
 * @param eventJson raw json string of the event
 */
internal fun loadTokenEventInfo(viewModel:TokenEventInfoViewModel,eventJson:String) = viewModel.onEvent(TokenEventInfoEvent.LoadEvent(eventJson))
