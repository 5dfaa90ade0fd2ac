/*
 * Builds the parts of the ticket event screen: a header of name, tagline, photo strip and
 * location, one card per event date, a body under the dates, a footer, and four action cells for
 * the footer's grid. Every part reads the same TicketEventInfoState, and the clickable ones report
 * through InputEvent. The body and the four cells each build a helper from state (and events) and
 * call it with their own scope. The footer runs TicketEventInfoFooterContent's invoke inside the
 * current LazyItemScope. The loading flag picks what the header's photo row and the body show.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.greyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.secondaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation.components.TicketEventDateCard
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation.components.TicketEventPhotoCard

// The rows and grid cells of the ticket event screen.

/**
 * Name, tagline, photos, location and the event dates heading. A photo tap passes its position
 * and the whole list, for the photo list screen.
 */
@Composable
internal fun LazyItemScope.TicketEventInfoHeader(
    state: TicketEventInfoState,
    events: InputEvent
) {
    DataText(
        text = state.name,
        modifier = Modifier.padding(horizontal = sidePaddingSmall),
        style = MaterialTheme.typography.displaySmall,
        fontWeight = FontWeight.Bold
    )

    Spacer(modifier = Modifier.height(spaceSmall))

    DataText(
        text = state.shortDescription,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = sidePaddingSmall),
        style = MaterialTheme.typography.titleLarge,
        fontWeight = FontWeight.Bold
    )

    // spaceLarge, the widest gap in the header, separates the text block from the photo strip.
    Spacer(modifier = Modifier.height(spaceLarge))

    // The photo strip scrolls sideways on its own. contentPadding insets only the first and last
    // cards, and spacedBy puts spaceMedium between neighbours.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = sidePaddingSmall),
        horizontalArrangement = Arrangement.spacedBy(spaceMedium)
    ) {
        // The five placeholders are a fixed count, not tied to how many photos arrive later.
        if (state.isLoading) {
            // Placeholder cards while photos are loading
            items(5) { TicketEventPhotoCardItem() }
        } else {
            // index is the position within state.photoUrl, so tapping the third card sends 2
            // together with that same list.
            itemsIndexed(state.photoUrl) { index, photoUrl ->
                TicketEventPhotoCard(
                    url = photoUrl,
                    onClick = {
                        events.onPhotoClick(index, state.photoUrl)
                    }
                )
            }
        }
    }

    // Shown only after loading ends with no photos.
    AnimatedVisibility(
        visible = !state.isLoading && state.photoUrl.isEmpty()
    ) {
        NoPhotoPlaceholder()
    }

    Spacer(modifier = Modifier.height(spaceMedium))

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = sidePaddingSmall),
        horizontalArrangement = Arrangement.spacedBy(spaceSmall),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.location),
            color = secondaryGreyColor,
            style = MaterialTheme.typography.bodyLarge
        )

        Text(
            text = ":",
            color = secondaryGreyColor,
            style = MaterialTheme.typography.bodyLarge
        )

        // The value takes the width left after the label and colon, so a long location wraps
        // beside them. Alignment.Top keeps the label level with the value's first line.
        DataText(
            text = state.location,
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.bodyLarge
        )
    }

    Spacer(modifier = Modifier.height(spaceMedium))

    // Heading for the date cards, bold at titleLarge like the tagline.
    Text(
        text = stringResource(R.string.event_dates),
        modifier = Modifier.padding(horizontal = sidePaddingSmall),
        style = MaterialTheme.typography.titleLarge,
        fontWeight = FontWeight.Bold
    )

    // A small gap closes the header below the dates heading.
    Spacer(modifier = Modifier.height(spaceSmall))
}

// One full-width card per event date.
@Composable
internal fun TicketEventInfoDateTimeItem(
    data: EventDate
) = TicketEventDateCard(modifier = Modifier.fillMaxWidth(), date = data)

// Under the dates: a placeholder while loading, or the no-dates text when there are none.
@Composable
internal fun LazyItemScope.TicketEventInfoBody(
    state: TicketEventInfoState
) = TicketEventInfoAnimatedContentItem(state = state)(this)

/**
 * This is not composable itself. It returns a composable lambda with an AnimatedContentScope
 * receiver, the shape AnimatedContent takes for its content. The Boolean argument decides loading,
 * while the empty check reads the captured state. If isLoading is true, the skeleton is drawn
 * whatever the list holds. If it is false with an empty dateTimeList, the no-dates text is drawn.
 * If it is false with, say, two dates, nothing is drawn.
 */
internal fun TicketEventInfoLoadingContent(
    state: TicketEventInfoState
): @Composable AnimatedContentScope.(Boolean) -> Unit = { isLoading ->
    if (isLoading) {
        // The skeleton spans the full width with square corners, like the RectangleShape date
        // cards.
        Skeleton(
            modifier = Modifier.fillMaxWidth(),
            shape = RectangleShape
        )
    } else if (state.dateTimeList.isEmpty()) {
        // padding(sidePadding) applies on every side, so the centred text also gets room above and
        // below.
        Text(
            text = stringResource(R.string.no_event_dates),
            modifier = Modifier
                .fillMaxWidth()
                .padding(sidePadding),
            color = greyColor,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )
    }
}

// Description, my ticket count and the action grid.
@Composable
internal fun LazyItemScope.TicketEventInfoFooter(
    state: TicketEventInfoState,
    events: InputEvent
) = with(TicketEventInfoFooterContent(state = state, events = events)) { invoke() }

// My ticket
@Composable
internal fun LazyGridItemScope.MyTicketGridItem(
    state: TicketEventInfoState,
    events: InputEvent
) = TicketEventTicketButtonItem(state = state, events = events)(this)

// Organiser menu
@Composable
internal fun LazyGridItemScope.OrganiserMenuGridItem(
    state: TicketEventInfoState,
    events: InputEvent
) = TicketEventOrganiserMenuItem(state = state, events = events)(this)

// Distributor menu, or join as distributor
@Composable
internal fun LazyGridItemScope.DistributorMenuGridItem(
    state: TicketEventInfoState,
    events: InputEvent
) = TicketEventDistributorItem(state = state, events = events)(this)

// Check ticket
@Composable
internal fun LazyGridItemScope.CheckTicketGridItem(
    state: TicketEventInfoState,
    events: InputEvent
) = TicketEventCheckTicketItem(state = state, events = events)(this)
