/*
 * Bundles the screen's back, item and add click callbacks, each defaulting to a no-op.
 */
package my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Distributor

internal data class InputEvent (
    val onBackClick: () -> Unit = {},
    val onItemClick: (Distributor) -> Unit = {},
    val onAddClick: () -> Unit = {},
)
