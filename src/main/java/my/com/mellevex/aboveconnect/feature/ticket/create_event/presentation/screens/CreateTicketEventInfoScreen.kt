/*
 * Renders the event-info step of ticket event creation. Each user input is wrapped in a lambda
 * that sends a CreateTicketEventInputEvent to the view model. The lambdas are bundled into one
 * EventInfoInputEvent, which reaches the content through a composition local instead of being
 * passed down as parameters. Content reads the state and that bundle and lays out a lazy list: a
 * header, a summary, one row per event date, and a footer. The preview builds the same bundle from
 * lambdas that copy a local state, so the layout renders without a view model.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.CreateTicketEventInputEvent
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.CreateTicketEventState
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.CreateTicketEventViewModel

/**
 * The default factory throws, so Content and anything else that reads LocalEvents must run inside
 * a CompositionLocalProvider that supplies a bundle; both callers in this file do so.
 */
private val LocalEvents: ProvidableCompositionLocal<EventInfoInputEvent> =
    compositionLocalOf { throw IllegalStateException("No InputEvents Provided") }

@Composable
fun CreateTicketEventInfoScreen(model: CreateTicketEventViewModel = hiltViewModel()) {
    val state by model.state

    val onEventNameChange = { it: String ->
        model.onEvent(CreateTicketEventInputEvent.EnteredEventName(it))
    }

    val onLocationChange = { it: String ->
        model.onEvent(CreateTicketEventInputEvent.EnteredLocation(it))
    }

    // Taglines longer than 200 characters are ignored
    val onTaglineChange = { it: String ->
        if (it.length <= 200) model.onEvent(CreateTicketEventInputEvent.EnteredTagline(it))
    }

    val onDescriptionChange = { it: String ->
        model.onEvent(CreateTicketEventInputEvent.EnteredDescription(it))
    }

    // Sends the negation of the current showDateOptions; for example, while options are hidden
    // (false), a click sends OnShowDateOptions(true).
    val onShowDateOptionsToggle = {
        model.onEvent(CreateTicketEventInputEvent.OnShowDateOptions(!state.showDateOptions))
    }

    val onStartDateChange = { it: String ->
        model.onEvent(CreateTicketEventInputEvent.EnteredStartDate(it))
    }

    val onStartTimeChange = { it: String ->
        model.onEvent(CreateTicketEventInputEvent.EnteredStartTime(it))
    }

    val onEndDateChange = { it: String ->
        model.onEvent(CreateTicketEventInputEvent.EnteredEndDate(it))
    }

    val onEndTimeChange = { it: String ->
        model.onEvent(CreateTicketEventInputEvent.EnteredEndTime(it))
    }

    val onAddEventDate = { model.onEvent(CreateTicketEventInputEvent.AddEventDate) }

    val onRemoveEventDate = { it: EventDate ->
        model.onEvent(CreateTicketEventInputEvent.RemoveEventDate(it))
    }

    val onNextStage = { model.onEvent(CreateTicketEventInputEvent.NextStage) }

    // Arguments are positional, so their order must match EventInfoInputEvent's parameters;
    // swapping two String callbacks would still compile but route text into the wrong field.
    val event = EventInfoInputEvent(
        onEventNameChange,
        onLocationChange,
        onTaglineChange,
        onDescriptionChange,
        onShowDateOptionsToggle,
        onStartDateChange,
        onStartTimeChange,
        onEndDateChange,
        onEndTimeChange,
        onAddEventDate,
        onRemoveEventDate,
        onNextStage
    )

    CompositionLocalProvider(LocalEvents provides event) {
        Content(state)
    }
}

@Composable
private fun Content(state: CreateTicketEventState) {
    val event = LocalEvents.current
    val manager = LocalFocusManager.current
    // The whole list is blurred with the theme's blur value while state.isLoading is true and uses
    // unBlur otherwise.
    val modifier = Modifier.blur(if (state.isLoading) blur else unBlur)
    val eventDates = state.eventDates

    LazyColumn(modifier = modifier) {
        item {
            // The header and footer receive the focus manager along with the callback bundle; the
            // summary only reads state.
            ContentHeaderItem(state, event, manager)
        }

        item {
            ContentSummaryItem(state)
        }

        // Rows are keyed by EventDate.id so each row keeps its own item state when dates are added
        // or removed; ids must be unique within eventDates, or LazyColumn rejects the duplicate
        // key.
        items(eventDates, key = { it.id }) {
            ContentEventDateItem(it, event)
        }

        item {
            ContentFooterItem(manager, event)
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Local state stands in for the view model, and each lambda below replaces it with a copy that
    // changes one field.
    var state by remember { mutableStateOf(CreateTicketEventState()) }

    val onEventNameChange = { it: String->
        state = state.copy(eventName = it)
    }

    val onLocationChange = { it: String->
        state = state.copy(location = it)
    }

    // Unlike the screen's handler, this one applies no 200-character limit.
    val onTaglineChange = { it: String->
        state = state.copy(tagline = it)
    }

    val onDescriptionChange = { it: String->
        state = state.copy(description = it)
    }

    val onShowDateOptionsToggle = {
        state = state.copy(showDateOptions = !state.showDateOptions)
    }

    val onStartDateChange = { it: String->
        state = state.copy(eventStartDate = it)
    }

    val onStartTimeChange = { it: String->
        state = state.copy(eventStartTime = it)
    }

    val onEndDateChange = { it: String->
        state = state.copy(eventEndDate = it)
    }

    val onEndTimeChange = { it: String->
        state = state.copy(eventEndTime = it)
    }

    // Only nine callbacks are passed, so the add-date, remove-date and next-stage handlers take
    // the constructor's defaults in the preview.
    val inputEvents = EventInfoInputEvent(
        onEventNameChange,
        onLocationChange,
        onTaglineChange,
        onDescriptionChange,
        onShowDateOptionsToggle,
        onStartDateChange,
        onStartTimeChange,
        onEndDateChange,
        onEndTimeChange
    )

    PreviewBox {
        CompositionLocalProvider(LocalEvents provides inputEvents) {
            Content(state)
        }
    }
}
