package my.com.mellevex.aboveconnect.feature.token.create_event.presentation.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.core.presentation.components.LazyScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.feature.token.create_event.presentation.CreateTokenEventInputEvent
import my.com.mellevex.aboveconnect.feature.token.create_event.presentation.CreateTokenEventState
import my.com.mellevex.aboveconnect.feature.token.create_event.presentation.CreateTokenEventViewModel

/**
 * The default throws, so Content may only run inside a CompositionLocalProvider that supplies
 * LocalEvents, as both the screen and the preview do.
 */
private val LocalEvents = compositionLocalOf<EventInfoInputEvent> { error("No InputEvents Provided") }

@Composable
fun CreateTokenEventInfoScreen(
    model: CreateTokenEventViewModel = hiltViewModel(),
) {
    val state by model.state
    val showEventInfo = state.createTicketEventStage == CreateTicketEventStage.EVENT_INFO

    // Enabled only on the EVENT_INFO stage, where system back steps back a stage like the toolbar
    // back button; on other stages back falls through to the next enabled handler.
    BackHandler(showEventInfo) { model.onEvent(CreateTokenEventInputEvent.BackStage) }

    // The toggle handlers read state when invoked, because the delegated local fetches the current
    // value on each access, so they flip the value shown at click time.
    val event = EventInfoInputEvent(
        onBackClick = { model.onEvent(CreateTokenEventInputEvent.BackStage) },
        onEnteredEventName = { model.onEvent(CreateTokenEventInputEvent.EnteredEventName(it)) },
        onEnteredLocation = { model.onEvent(CreateTokenEventInputEvent.EnteredLocation(it)) },
        onEnteredTagline = { model.onEvent(CreateTokenEventInputEvent.EnteredTagline(it)) },
        onEnteredDescription = { model.onEvent(CreateTokenEventInputEvent.EnteredDescription(it)) },
        onShowDateOptions = { model.onEvent(CreateTokenEventInputEvent.OnShowDateOptions(!state.showDateOptions)) },
        onEnteredStartDate = {
            model.onEvent(CreateTokenEventInputEvent.EnteredStartDate(it))
        },
        onEnteredStartTime = {
            model.onEvent(CreateTokenEventInputEvent.EnteredStartTime(it))
        },
        onEnteredEndDate = {
            model.onEvent(CreateTokenEventInputEvent.EnteredEndDate(it))
        },
        onEnteredEndTime = {
            model.onEvent(CreateTokenEventInputEvent.EnteredEndTime(it))
        },
        onAddEventDate = { model.onEvent(CreateTokenEventInputEvent.AddEventDate) },
        onRemoveEventDate = { model.onEvent(CreateTokenEventInputEvent.RemoveEventDate(eventDate = it)) },
        onShowPreEvent = { model.onEvent(CreateTokenEventInputEvent.OnShowPreEvent(!state.showPreEvent)) },
        onEnteredPreEventStartDate = { model.onEvent(CreateTokenEventInputEvent.EnteredPreEventStartDate(it)) },
        onEnteredPreEventEndDate = { model.onEvent(CreateTokenEventInputEvent.EnteredPreEventEndDate(it)) },
        onShowPostEvent = { model.onEvent(CreateTokenEventInputEvent.OnShowPostEvent(!state.showPostEvent)) },
        onEnteredPostEventStartDate = { model.onEvent(CreateTokenEventInputEvent.EnteredPostEventStartDate(it)) },
        onEnteredPostEventEndDate = { model.onEvent(CreateTokenEventInputEvent.EnteredPostEventEndDate(it)) },
        onEnteredHowToBuyToken = { model.onEvent(CreateTokenEventInputEvent.EnteredHowToBuyToken(it)) },
        onClickSubmit = { model.onEvent(CreateTokenEventInputEvent.Submit) }
    )

    CompositionLocalProvider(LocalEvents provides event) {
        Content(state = state)
    }

}

@Composable
private fun Content(
    state: CreateTokenEventState
) {
    val event = LocalEvents.current
    // One focus manager is passed to both items with text fields, so they share focus handling.
    val manager = LocalFocusManager.current

    // The whole screen is blurred while state.isLoading is true.
    LazyScreenBox(
        modifier = Modifier.blur(if (state.isLoading) blur else unBlur),
        title = stringResource(id = R.string.event_info),
        onBackClick = event.onBackClick,
        ) {

        item {
            ContentItem1(
                state = state,
                event = event,
                manager = manager,
            )
        }

        item {
            ContentItem2(state = state)
        }

        // Keys come from EventDate.id, so ids must be unique within eventDates; a duplicate key
        // makes the lazy list throw. Stable keys keep each row's state attached to its date when
        // another date is removed.
        items(
            items = state.eventDates,
            key = { item: EventDate -> item.id }
        ) { date ->
            EventDateItem(
                eventDate = date,
                inputEvent = event
            )
        }

        item {
            ContentItem5(
                state = state,
                event = event,
                manager = manager
            )
        }
    }
}

@Composable
@Preview
private fun Preview() {

    // Preview edits a local copy of the state instead of using a ViewModel. Back, add and remove
    // date, and submit are not passed, so EventInfoInputEvent's defaults apply to them.
    var state by remember { mutableStateOf(CreateTokenEventState()) }

    val inputEvent = EventInfoInputEvent(
        onEnteredEventName = { state = state.copy(name = it) },
        onEnteredLocation = { state = state.copy(location = it) },
        onEnteredTagline = { state = state.copy(tagline = it) },
        onEnteredDescription = { state = state.copy(eventDetails = it) },
        onShowDateOptions = { state = state.copy(showDateOptions = !state.showDateOptions) },
        onEnteredStartDate = { state = state.copy(startDate = it) },
        onEnteredStartTime = { state = state.copy(startTime = it) },
        onEnteredEndDate = { state = state.copy(endDate = it) },
        onEnteredEndTime = { state = state.copy(endTime = it) },
        onShowPreEvent = { state = state.copy(showPreEvent = !state.showPreEvent) },
        onEnteredPreEventStartDate = { state = state.copy(preEventStartDate = it) },
        onEnteredPreEventEndDate = { state = state.copy(preEventEndDate = it) },
        onShowPostEvent = { state = state.copy(showPostEvent = !state.showPostEvent) },
        onEnteredPostEventStartDate = { state = state.copy(postEventStartDate = it) },
        onEnteredPostEventEndDate = { state = state.copy(postEventEndDate = it) },
        onEnteredHowToBuyToken = { state = state.copy(howToBuyToken = it) },
    )

    PreviewBox {

        CompositionLocalProvider(LocalEvents provides inputEvent) {
            Content(state = state)
        }
    }

}
