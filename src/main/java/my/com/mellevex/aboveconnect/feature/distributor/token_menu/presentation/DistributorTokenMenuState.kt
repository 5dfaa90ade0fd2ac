/*
 * Immutable UI state of the token menu screen. Its defaults give a starting state with no event,
 * an empty report URL and no loading.
 */
package my.com.mellevex.aboveconnect.feature.distributor.token_menu.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event

data class DistributorTokenMenuState(
    val name: String? = null,
    val shortDescription: String? = null,
    val reportUrl: String = "",
    val event: Event? = null,
    val isSub: Boolean = false,
    val isLoading: Boolean = false
)
