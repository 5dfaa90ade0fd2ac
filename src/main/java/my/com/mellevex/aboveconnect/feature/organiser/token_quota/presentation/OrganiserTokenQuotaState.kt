/*
 * Immutable snapshot of the token quota screen: display strings, the loaded event and a loading
 * flag.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_quota.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event

data class OrganiserTokenQuotaState(
    val token: String? = null,
    val distributor: String? = null,
    val merchant: String? = null,
    val event: Event? = null,
    val isLoading: Boolean = false
)
