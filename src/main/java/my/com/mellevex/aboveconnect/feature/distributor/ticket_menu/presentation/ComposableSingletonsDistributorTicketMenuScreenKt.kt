/*
 * Holds a composable lambda for a grid item in an internal singleton object. Screens can then
 * reference one shared instance.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding

/**
 * The lambda is built once, when the object is first used, and every caller reuses that same
 * instance.
 */
internal object ComposableSingletonsDistributorTicketMenuScreenKt {

    // Grid item that adds two side-padding-high spacers
    val sidePaddingSpacersItem: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(Modifier.height(sidePadding))
        Spacer(Modifier.height(sidePadding))
    }
}
