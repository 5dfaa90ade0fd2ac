package my.com.mellevex.aboveconnect.feature.distributor.token_menu.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.util.CommonUtils

/**
 * Holds fixed composable lambdas as single shared instances, so each is allocated once rather than
 * on every call. The unused suppression stops these fields being flagged as unreferenced.
 */
@Suppress("unused")
object ComposableSingletonsDistributorTokenMenuScreenKt {
    // Preview content: the screen fed with an empty event, its view model left at the default.
    @JvmField
    val tokenMenuScreenPreview: @Composable () -> Unit = {
        DistributorTokenMenuScreen(
            eventJson = CommonUtils.toJsonString(Event()),
            popBackStack = {},
            navTo = { _, _ -> })
    }

    // Grid item holding two side-padding high spacers.
    @JvmField
    val sidePaddingSpacersItem: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(Modifier.height(sidePadding))
        Spacer(Modifier.height(sidePadding))
    }
}
