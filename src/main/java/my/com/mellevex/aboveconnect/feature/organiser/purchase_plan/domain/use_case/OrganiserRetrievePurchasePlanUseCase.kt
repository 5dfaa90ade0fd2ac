/*
 * Wraps the repository's plan lookup: it turns a User and an event id into a purchase-plan request
 * and returns the repository's Flow of DataResult unchanged.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.use_case

import javax.inject.Inject

import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto.OrganiserPurchasePlanRequest
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.repository.OrganiserPurchasePlanRepository

/**
 * Injected with the same repository as the preview and order use cases, so all three go through
 * one implementation of its calls.
 */
class OrganiserRetrievePurchasePlanUseCase @Inject constructor(
    private val repository: OrganiserPurchasePlanRepository
) {

    /**
     * Only the user's id, token and the event are sent. No payment details are known
     * yet.
     */
    operator fun invoke(
        user: User,
        eventId: String
    ) = repository.retrievePurchaseTokenPlan(
        OrganiserPurchasePlanRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId
        )
    )
}
