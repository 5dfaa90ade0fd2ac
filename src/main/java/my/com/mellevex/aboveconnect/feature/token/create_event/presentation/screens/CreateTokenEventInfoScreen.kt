/*
 * Drives the event info stage of the create-event form. The hilt view model's state is read, and
 * every user action is wrapped in an EventInfoInputEvent whose callbacks forward a matching
 * CreateTokenEventInputEvent to model.onEvent. That bundle is handed down through a private
 * composition local, which Content reads to lay out a lazy list: a fields item, a dates item, one
 * row per stored event date, and a trailing item. The preview swaps the view model for local state
 * changed with copy, so the same Content renders without one.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.presentation.screens

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import androidx.compose.ui.res.painterResource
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
 * The label text is uppercased at composition time. The RowScope receiver lets the lambda be
 * passed directly as a Row-style content slot such as a button's.
 */
internal val addEventDateLabelLambda: @Composable
RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.add_event_date).uppercase(),
        style = MaterialTheme.typography.bodyLarge
    )
}
internal val createEventLabelLambda: @Composable
RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.create_event).uppercase(),
        style = MaterialTheme.typography.bodyLarge
    )
}
/**
 * The lambda receives the expanded flag from an AnimatedContent scope. It shows the collapse icon
 * while expanded and the add icon otherwise, each with its own localized description.
 */
internal val expandToggleIconLambda: @Composable
AnimatedContentScope.(Boolean) -> Unit = { expanded ->
    if (expanded) {
        Icon(
            painter = painterResource(id = R.drawable.icon_expand_less),
            contentDescription = stringResource(R.string.expand_less_icon_desc)
        )
    } else {
        Icon(
            painter = painterResource(id = R.drawable.icon_add),
            contentDescription = stringResource(R.string.add_icon_desc)
        )
    }
}

/**
 * Reading this local with no provider above it throws. Content must therefore be composed inside a
 * CompositionLocalProvider, as both the screen and the preview do.
 */
private val LocalEvents = compositionLocalOf<EventInfoInputEvent> { error("No InputEvents Provided") }

@Composable
fun CreateTokenEventInfoScreen(
    model: CreateTokenEventViewModel = hiltViewModel(),
) {
    // The delegated read ties this composable to the view model's state, so any state change
    // recomposes the screen and rebuilds the callbacks below.
    val state by model.state
    val showEventInfo = state.createTicketEventStage == CreateTicketEventStage.EVENT_INFO

    // Back is intercepted only in the EVENT_INFO stage, where it sends BackStage to return to the
    // organisation stage. In any other stage the handler is disabled and back falls through to the
    // default handling.
    BackHandler(showEventInfo) { model.onEvent(CreateTokenEventInputEvent.BackStage) }

    // The toggle callbacks (date options, pre-event, post-event) send the negation of the state
    // flag read when they run. Each tap therefore flips the flag rather than setting a fixed
    // value.
    val event = EventInfoInputEvent(
        onBackClick = { model.onEvent(CreateTokenEventInputEvent.BackStage) },
        onEventNameEntered = { model.onEvent(CreateTokenEventInputEvent.EnteredEventName(it)) },
        onLocationEntered = { model.onEvent(CreateTokenEventInputEvent.EnteredLocation(it)) },
        onTaglineEntered = { model.onEvent(CreateTokenEventInputEvent.EnteredTagline(it)) },
        onDescriptionEntered = { model.onEvent(CreateTokenEventInputEvent.EnteredDescription(it)) },
        onDateClick = { model.onEvent(CreateTokenEventInputEvent.OnShowDateOptions(!state.showDateOptions)) },
        onStartDateEntered = {
            model.onEvent(CreateTokenEventInputEvent.EnteredStartDate(it))
        },
        onStartTimeEntered = {
            model.onEvent(CreateTokenEventInputEvent.EnteredStartTime(it))
        },
        onEndDateEntered = {
            model.onEvent(CreateTokenEventInputEvent.EnteredEndDate(it))
        },
        onEndTimeEntered = {
            model.onEvent(CreateTokenEventInputEvent.EnteredEndTime(it))
        },
        onAddEventDateClick = { model.onEvent(CreateTokenEventInputEvent.AddEventDate) },
        onRemoveEventDate = { model.onEvent(CreateTokenEventInputEvent.RemoveEventDate(date = it)) },
        onPreEventCheck = { model.onEvent(CreateTokenEventInputEvent.OnShowPreEvent(!state.showPreEvent)) },
        onPreEventStartDateEntered = { model.onEvent(CreateTokenEventInputEvent.EnteredPreEventStartDate(it)) },
        onPreEventEndDateEntered = { model.onEvent(CreateTokenEventInputEvent.EnteredPreEventEndDate(it)) },
        onPostEventCheck = { model.onEvent(CreateTokenEventInputEvent.OnShowPostEvent(!state.showPostEvent)) },
        onPostEventStartDateEntered = { model.onEvent(CreateTokenEventInputEvent.EnteredPostEventStartDate(it)) },
        onPostEventEndDateEntered = { model.onEvent(CreateTokenEventInputEvent.EnteredPostEventEndDate(it)) },
        onHowToBuyTokenEntered = { model.onEvent(CreateTokenEventInputEvent.EnteredHowToBuyToken(it)) },
        onCreateEventClick = { model.onEvent(CreateTokenEventInputEvent.Submit) }
    )

    // Every callback Content needs travels through LocalEvents rather than as parameters. That is
    // what lets the preview drive the same Content with its own callbacks.
    CompositionLocalProvider(LocalEvents provides event) {
        Content(state = state)
    }

}

@Composable
internal fun Content(
    state: CreateTokenEventState
) {
    // Both values are read once here and passed to each item builder below, so every item shares
    // the same callbacks and focus manager.
    val event = LocalEvents.current
    val manager = LocalFocusManager.current

    // While isLoading is true the whole list is blurred. Otherwise the unBlur amount applies.
    LazyScreenBox(
        modifier = Modifier.blur(if (state.isLoading) blur else unBlur),
        title = stringResource(id = R.string.event_info),
        onBackPress = event.onBackClick,
        ) {

        item {
            // The builder returns a composable function that takes the LazyItemScope, and it is
            // invoked at once with this item's scope. The same call pattern is used by the dates
            // item and the trailing item.
            CreateTokenEventFieldsItem(
                state = state,
                events = event,
                focusManager = manager,
            )(this)
        }

        item {
            CreateTokenEventDatesItem(state = state)(this)
        }

        // One row is emitted per stored event date, keyed by its id, so a row keeps its identity
        // when dates are added or removed. Lazy list keys must be unique, so two dates sharing an
        // id would fail at layout.
        items(
            items = state.eventDates,
            key = { item: EventDate -> item.id }
        ) { date ->
            EventDateItem(
                eventDate = date,
                inputEvent = event
            )
        }

        // This item comes after the date rows, so whatever it holds always appears below the list
        // of added dates.
        item {
            EventInfoItemContent(
                state = state,
                events = event,
                focusManager = manager
            )(this)
        }
    }
}

@Composable
@Preview
private fun Preview() {

    // Preview state lives in a remembered mutable state. Each callback below replaces it with a
    // copy, which recomposes the preview the same way a view model update would.
    var state by remember { mutableStateOf(CreateTokenEventState()) }

    // Callbacks not set here, such as back, add date, remove date and create event, fall back to
    // EventInfoInputEvent's defaults. Those defaults cannot change this preview's state.
    val inputEvent = EventInfoInputEvent(
        onEventNameEntered = { state = state.copy(eventName = it) },
        onLocationEntered = { state = state.copy(location = it) },
        onTaglineEntered = { state = state.copy(tagline = it) },
        onDescriptionEntered = { state = state.copy(description = it) },
        onDateClick = { state = state.copy(showDateOptions = !state.showDateOptions) },
        onStartDateEntered = { state = state.copy(eventStartDate = it) },
        onStartTimeEntered = { state = state.copy(eventStartTime = it) },
        onEndDateEntered = { state = state.copy(eventEndDate = it) },
        onEndTimeEntered = { state = state.copy(eventEndTime = it) },
        onPreEventCheck = { state = state.copy(showPreEvent = !state.showPreEvent) },
        onPreEventStartDateEntered = { state = state.copy(preEventStartDate = it) },
        onPreEventEndDateEntered = { state = state.copy(preEventEndDate = it) },
        onPostEventCheck = { state = state.copy(showPostEvent = !state.showPostEvent) },
        onPostEventStartDateEntered = { state = state.copy(postEventStartDate = it) },
        onPostEventEndDateEntered = { state = state.copy(postEventEndDate = it) },
        onHowToBuyTokenEntered = { state = state.copy(howToBuyToken = it) },
    )

    // The provider sits inside PreviewBox so that Content finds LocalEvents exactly as it does in
    // the real screen.
    PreviewBox {

        CompositionLocalProvider(LocalEvents provides inputEvent) {
            Content(state = state)
        }
    }

}
