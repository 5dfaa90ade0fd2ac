package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation.components.TokenEventDateCard

// The rows and grid cells of the token event screen, each drawn by the piece beside it.

// Name, tagline, photos, location and the event dates heading.
@Composable
internal fun LazyItemScope.HeaderItem(
    state: TokenEventInfoState,
    events: InputEvent
) = with(TokenEventInfoItemContent(state = state, events = events)) { DetailsContent() }

// One full-width card per event date.
@Composable
internal fun DateTimeItem(
    dateTime: EventDate
) = TokenEventDateCard(modifier = Modifier.fillMaxWidth(), date = dateTime)

// Under the dates: a placeholder while loading, or the no-dates text when there are none.
@Composable
internal fun LazyItemScope.FooterItem(
    state: TokenEventInfoState
) = ContentLoadingItem(state = state)(this)

internal fun ContentLoadingBody(
    state: TokenEventInfoState
): @Composable AnimatedContentScope.(Boolean) -> Unit = { isLoading ->
    with(TokenEventInfoDateContent(state = state)) { invoke(isLoading) }
}

// How to buy token
@Composable
internal fun LazyGridItemScope.HowToBuyTokenGridItem(
    state: TokenEventInfoState,
    events: InputEvent
) = HowToBuyTokenButton(state = state, events = events)(this)

// Make payment
@Composable
internal fun LazyGridItemScope.MakePaymentGridItem(
    state: TokenEventInfoState,
    events: InputEvent
) = MakePaymentButton(state = state, events = events)(this)

// Wallet transactions
@Composable
internal fun LazyGridItemScope.WalletTransactionGridItem(
    state: TokenEventInfoState,
    events: InputEvent
) = WalletTransactionButton(state = state, events = events)(this)

// Organiser menu
@Composable
internal fun LazyGridItemScope.OrganiserMenuGridItem(
    state: TokenEventInfoState,
    events: InputEvent
) = OrganiserMenuButton(state = state, events = events)(this)

// Distributor menu, or join as distributor
@Composable
internal fun LazyGridItemScope.DistributorMenuGridItem(
    state: TokenEventInfoState,
    events: InputEvent
) = DistributorMenuItem(state = state, events = events)(this)

// Merchant menu, or join as merchant
@Composable
internal fun AnimatedContentScope.TokenEventInfoAnimatedBody(
    isMerchant: Boolean,
    state: TokenEventInfoState,
    events: InputEvent
) = MerchantMenuAnimated(state = state, events = events)(this, isMerchant)
