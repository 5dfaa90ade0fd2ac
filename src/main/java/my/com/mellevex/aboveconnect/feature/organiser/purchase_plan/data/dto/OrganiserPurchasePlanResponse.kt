/*
 * Gson-mapped reply holding a connection status, a session status, the user and event details, and
 * five price lists for feature, token, ticket, distributor and merchant plans.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.DistributorPlan
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.FeaturePlan
import my.com.mellevex.aboveconnect.core.domain.models.MerchantPlan
import my.com.mellevex.aboveconnect.core.domain.models.TicketPlan
import my.com.mellevex.aboveconnect.core.domain.models.TokenPlan
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor, and Gson
 * keeps these defaults for keys missing from the JSON.
 */
data class OrganiserPurchasePlanResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("feature_plan_price")
    val featurePlanPrices: List<FeaturePlan> = listOf(),
    @SerializedName("token_price")
    val tokenPrices: List<TokenPlan> = listOf(),
    @SerializedName("ticket_price")
    val ticketPrices: List<TicketPlan> = listOf(),
    @SerializedName("distributor_price")
    val distributorPrices: List<DistributorPlan> = listOf(),
    @SerializedName("merchant_price")
    val merchantPrices: List<MerchantPlan> = listOf()
)
