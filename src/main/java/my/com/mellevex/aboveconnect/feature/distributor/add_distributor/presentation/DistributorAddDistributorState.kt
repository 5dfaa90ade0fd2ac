/*
 * Holds the add-distributor form; its defaults give a blank user name, no error text, no loaded
 * event and not loading.
 */
package my.com.mellevex.aboveconnect.feature.distributor.add_distributor.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.UiText

data class DistributorAddDistributorState(
    val username: String = "",
    val usernameError: UiText = UiText.Empty,
    val event: Event? = null,
    val isLoading: Boolean = false
)
