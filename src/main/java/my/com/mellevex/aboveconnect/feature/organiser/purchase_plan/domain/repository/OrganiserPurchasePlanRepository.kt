/*
 * Declares three backend calls for an organiser buying a plan for an event: load the plan, preview
 * a checkout, and generate the order. Each returns a Flow of DataResult that callers collect for
 * the outcome, and the use cases fill each request from a User and an event id.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto.OrganiserCheckoutConfirmationRequest
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto.OrganiserCheckoutConfirmationResponse
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto.OrganiserGenerateOrderRequest
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto.OrganiserGenerateOrderResponse
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto.OrganiserPurchasePlanRequest
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto.OrganiserPurchasePlanResponse

interface OrganiserPurchasePlanRepository {

    fun retrievePurchaseTokenPlan(
        request: OrganiserPurchasePlanRequest
    ): Flow<DataResult<OrganiserPurchasePlanResponse>>

    /**
     * Takes the same payment data that generateOrder takes, so one PaymentData can be previewed
     * and then ordered.
     */
    fun previewPayment(
        request: OrganiserCheckoutConfirmationRequest
    ): Flow<DataResult<OrganiserCheckoutConfirmationResponse>>

    fun generateOrder(
        request: OrganiserGenerateOrderRequest
    ): Flow<DataResult<OrganiserGenerateOrderResponse>>
}
