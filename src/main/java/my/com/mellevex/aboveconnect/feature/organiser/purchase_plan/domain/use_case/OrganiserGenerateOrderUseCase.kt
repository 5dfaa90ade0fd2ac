package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.use_case

import javax.inject.Inject

import my.com.mellevex.aboveconnect.core.domain.models.PaymentData
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto.OrganiserGenerateOrderRequest
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.repository.OrganiserPurchasePlanRepository

/**
 * Builds the order request from the signed-in user and the chosen payment data.
 */
class OrganiserGenerateOrderUseCase @Inject constructor(
    private val repository: OrganiserPurchasePlanRepository
) {

    /**
     * user.id is sent as userId, so the user passed in must be the organiser. Its token goes with
     * the request.
     */
    operator fun invoke(
        user: User,
        eventId: String,
        paymentData: PaymentData
    ) = repository.generateOrder(
        OrganiserGenerateOrderRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId,
            purchase = paymentData
        )
    )
}
