/*
 * Builds a checkout-confirmation request from the user, the event and the chosen payment data, and
 * passes it to the repository's preview call without touching the result.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.use_case

import javax.inject.Inject

import my.com.mellevex.aboveconnect.core.domain.models.PaymentData
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto.OrganiserCheckoutConfirmationRequest
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.repository.OrganiserPurchasePlanRepository

class OrganiserPreviewPaymentUseCase @Inject constructor(
    private val repository: OrganiserPurchasePlanRepository
) {

    /**
     * The fields sent match OrganiserGenerateOrderUseCase, so the same user, event and PaymentData
     * can be previewed first and then turned into an order.
     */
    operator fun invoke(
        user: User,
        eventId: String,
        paymentData: PaymentData
    ) = repository.previewPayment(
        OrganiserCheckoutConfirmationRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId,
            purchase = paymentData
        )
    )
}
