/*
 * Lays out the top part of an event's detail page as a single lazy-list item: title, short
 * description, a horizontally scrolling photo strip, an empty-photo notice, the location line and
 * the event-dates heading. Every value shown is read from the one TokenEventInfoState passed in.
 * The only interaction, tapping a photo, is forwarded to the InputEvent handler. The state's
 * isLoading flag switches the photo strip between placeholders and real cards and also gates the
 * notice, so both parts change together.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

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
import androidx.compose.foundation.lazy.items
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
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.greyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.secondaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation.components.TokenEventPhotoCard

/**
 * Keeps no state of its own: every value shown comes from state, and events only receives photo
 * taps.
 */
internal class TokenEventInfoItemContent(
    private val state: TokenEventInfoState,
    private val events: InputEvent,
) {
    @Composable
    fun LazyItemScope.DetailsContent(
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

        Spacer(modifier = Modifier.height(spaceLarge))

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = sidePaddingSmall),
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            // Exactly five placeholders are shown however many photos eventually load, so the
            // strip may change length when loading ends.
            if (state.isLoading) {
                // Placeholder cards while photos are loading
                items(5) {
                    Skeleton(
                        modifier = Modifier,
                        shape = RectangleShape
                    )
                }
            } else {
                // One card per URL, in list order; each click lambda captures its own URL, so
                // tapping the third card sends the third URL to onPhotoClick.
                items(state.photoUrl) { photoUrl ->
                    TokenEventPhotoCard(
                        url = photoUrl,
                        onClick = {
                            events.onPhotoClick(photoUrl)
                        }
                    )
                }
            }
        }

        // Both conditions are needed: the notice stays hidden while placeholders are showing and
        // appears only once loading has finished with an empty photoUrl list. For example,
        // isLoading=false with no URLs gives an empty strip plus this text.
        AnimatedVisibility(
            visible = !state.isLoading && state.photoUrl.isEmpty()
        ) {
            Text(
                text = stringResource(R.string.no_photo),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(sidePadding),
                color = greyColor,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center
            )
        }

        Spacer(modifier = Modifier.height(spaceMedium))

        // Label, colon and value sit side by side, spaced by spaceSmall. The value is measured
        // last with fillMaxWidth, so it takes the width left over. Top alignment keeps the label
        // on the first line when a long location wraps.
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

            DataText(
                text = state.location,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyLarge
            )
        }

        Spacer(modifier = Modifier.height(spaceMedium))

        // Closes the item with the dates heading and a small gap; no dates are drawn here.
        Text(
            text = stringResource(R.string.event_dates),
            modifier = Modifier.padding(horizontal = sidePaddingSmall),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(spaceSmall))
    }
}
