package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

/**
 * Call this to proceed load the data
 * @param event raw json string of the event
 */
internal fun loadTokenEventInfo(viewModel:TokenEventInfoViewModel,event:String) = viewModel.onEvent(TokenEventInfoEvent.LoadEvent(event))
