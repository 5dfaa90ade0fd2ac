/*
 * Holds the add-merchant screen's UI state; the defaults are a blank username, no error, a hidden
 * dialog, no event and not loading.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_merchant.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.UiText

data class OrganiserAddMerchantState(
    val username: String = "",
    val errorMessage: UiText = UiText.Empty,
    val showDialog: Boolean = false,
    val event: Event? = null,
    val isLoading: Boolean = false
)
