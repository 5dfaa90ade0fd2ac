/*
 * Adds one lazy-list item that stacks the event description, a bold centred token balance under
 * its heading, a more-action label and a three-column grid of action tiles. Every tile gets the
 * same state and events. Which tiles appear depends on flags in state.event, so a null event hides
 * the organiser tile and renders the last tile in its non-merchant form.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

/**
 * This is an extension on LazyListScope, so it must be called inside a lazy list content block. It
 * returns the result of item, which adds exactly one entry.
 */
internal fun LazyListScope.TokenEventInfoContentItem(
    state: TokenEventInfoState,
    events: InputEvent
) =
    item {
        Spacer(Modifier.height(spaceMedium))
        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = state.description,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(Modifier.height(spaceMedium))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding), text = stringResource(R.string.my_token_balance),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center, style = MaterialTheme.typography.titleLarge
        )
        // The balance uses displaySmall, the largest style here. It has the same sidePadding as
        // its heading, so both centre over the same width.
        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.tokenBalance,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displaySmall
        )
        Spacer(Modifier.height(spaceMedium))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = stringResource(R.string.more_action),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(Modifier.height(spaceMedium))
        // A vertically scrolling grid inside a lazy list item needs a bounded height. The fixed
        // 300.dp supplies it, and tiles beyond that height scroll inside the grid.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spaceMedium)
                .height(300.dp),
            content = remember<LazyGridScope.() -> Unit>(state, events) {
                {
                    // The content lambda is remembered with state and events as keys, so it is
                    // rebuilt only when either changes. Tile order fixes grid placement. Without
                    // organiser rights, the five tiles fill row one with buy, payment and wallet,
                    // and row two with distributor and the animated tile. With organiser rights,
                    // the organiser tile takes the first cell of row two, and six tiles fill two
                    // full rows.
                    item {
                        HowToBuyTokenGridItem(
                            state = state,
                            events = events
                        )
                    }
                    item {
                        MakePaymentGridItem(
                            state = state,
                            events = events
                        )
                    }
                    item {
                        WalletTransactionGridItem(
                            state = state,
                            events = events
                        )
                    }
                    // Organiser-only action
                    if (state.event?.isOrganiser == "YES") {
                        item {
                            OrganiserMenuGridItem(
                                state = state,
                                events = events
                            )
                        }
                    }

                    item {
                        DistributorMenuGridItem(
                            state = state,
                            events = events
                        )
                    }

                    // isMerchant is compared to "YES" as a string, so a null event or any other
                    // value gives false. A change in that result animates between the two bodies.
                    item {
                        AnimatedContent(
                            targetState = (state.event?.isMerchant == "YES"),
                            content = {
                                TokenEventInfoAnimatedBody(
                                    isMerchant = it,
                                    state = state,
                                    events = events
                                )
                            }
                        )
                    }
                }

            }

        )
    }
