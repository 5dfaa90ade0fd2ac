package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

import my.com.mellevex.aboveconnect.core.domain.models.EventDate

// The rows of the token event setting screen and their parts, each drawn by the piece beside it.

// Event info fields, the event dates heading and the new date inputs
@Composable
internal fun LazyItemScope.EventSettingHeader(
    focusManager: FocusManager,
    model: OrganiserTokenEventSettingViewModel,
    state: MutableState<OrganiserTokenEventSettingState>
) = with(
    OrganiserTokenEventSettingScreenItemContent(
        focusManager = focusManager,
        viewModel = model,
        state = state
    )
) { Content() }

// The no-dates hint or error, while there are no event dates
@Composable
internal fun LazyItemScope.EventSettingFields(
    state: MutableState<OrganiserTokenEventSettingState>
) = EventDatesLazyItem(state = state)(this)

// One event date card; the renderer takes a list and an index, so the date is a list of one.
@Composable
internal fun LazyItemScope.EventDateItem(
    eventDate: EventDate,
    viewModel: OrganiserTokenEventSettingViewModel
) = OrganiserTokenEventDateItemContent(items = listOf(eventDate), viewModel = viewModel)(this, 0)

// Pre-event and post-event dates, how to buy token and the save button
@Composable
internal fun LazyItemScope.EventSettingFooter(
    model: OrganiserTokenEventSettingViewModel,
    focusManager: FocusManager,
    state: MutableState<OrganiserTokenEventSettingState>
) = OrganiserTokenEventSettingContent(
    viewModel = model,
    focusManager = focusManager,
    state = state
).invoke(this)

// Icon of the date options toggle: collapse while shown, add while hidden
@Composable
internal fun DateOptionsToggleIcon(
    state: MutableState<OrganiserTokenEventSettingState>
) = OrganiserTokenEventSettingScreenAnimatedContent(state = state)()

@Composable
internal fun AnimatedContentScope.DateOptionsContent(
    showDateOptions: Boolean
) = ComposableSingletonsOrganiserTokenEventSettingScreenKt.dateOptionsIcon(this, showDateOptions)

// Start and end date and time of a new event date, with its add button
@Composable
internal fun AnimatedVisibilityScope.DateOptions(
    focusManager: FocusManager,
    viewModel: OrganiserTokenEventSettingViewModel,
    state: MutableState<OrganiserTokenEventSettingState>
) = OrganiserTokenEventSettingDateTimeContent(
    focusManager = focusManager,
    viewModel = viewModel,
    stateDelegate = state
)

// The event dates error, or the no-dates hint
internal fun EventDatesErrorContent(
    state: MutableState<OrganiserTokenEventSettingState>
): @Composable AnimatedContentScope.(Boolean) -> Unit = { hasError ->
    with(OrganiserTokenEventSettingScreenEventDatesContent(state = state)) { Content(visible = hasError) }
}

@Composable
internal fun AnimatedVisibilityScope.PreEventDetailsContent(
    viewModel: OrganiserTokenEventSettingViewModel,
    state: MutableState<OrganiserTokenEventSettingState>
) = PreEventDatesFields(viewModel = viewModel, state = state)(this)

@Composable
internal fun AnimatedVisibilityScope.PostEventDetailsContent(
    viewModel: OrganiserTokenEventSettingViewModel,
    state: MutableState<OrganiserTokenEventSettingState>
) = OrganiserTokenEventSettingVisibleContent(viewModel = viewModel, state = state).invoke(this)

// Label of the save button
@Composable
internal fun RowScope.submitButtonContent() =
    ComposableSingletonsOrganiserTokenEventSettingScreenKt.saveButtonLabel(this)

// Removes the given date when its card asks to
internal fun OrganiserTokenEventDateChangeHandler(
    viewModel: OrganiserTokenEventSettingViewModel,
    eventDate: EventDate
): (EventDate) -> Unit = RemoveEventDateHandler(viewModel = viewModel, date = eventDate)
