/*
 * Supplies the content lambda for an AnimatedContent whose target is a Boolean merchant flag, and
 * chooses between a merchant-menu button and a join-as-merchant button. Unlike the grid-cell
 * classes, it receives the animated value rather than computing it, so the caller decides how
 * merchant status is derived.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation.components.TokenEventActionButton

/**
 * Its function type matches the content parameter of AnimatedContent, so an instance can be passed
 * there directly.
 */
internal class MerchantMenuAnimated(
    private val state: TokenEventInfoState,
    private val events: InputEvent
) : @Composable (
    AnimatedContentScope, Boolean
) -> Unit {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        isMerchant: Boolean
    ) {
        // True selects the menu and false selects the join option; both are disabled while
        // state.isLoading is true.
        if (isMerchant) {
            TokenEventActionButton(
                icon = painterResource(R.drawable.icon_menu),
                iconDescription = stringResource(R.string.menu_icon_desc),
                text = stringResource(R.string.merchant_menu),
                enabled = !state.isLoading,
                onClick = events.onMerchantMenuClick,
            )
        } else {
            TokenEventActionButton(
                icon = painterResource(R.drawable.icon_add_person),
                iconDescription = stringResource(R.string.add_icon_desc),
                text = stringResource(R.string.join_as_merchant),
                enabled = !state.isLoading,
                onClick = events.onJoinAsMerchantClick,
            )
        }
    }
}
