/*
 * Gson reads a reply into this class. It bundles connection and session status, the user record,
 * an event and three price lists, and each field is filled from the snake_case key named in its
 * annotation.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.DistributorPlan
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.FeaturePlan
import my.com.mellevex.aboveconnect.core.domain.models.TicketPlan
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor, and a key missing from the
 * JSON keeps its empty default instead of becoming null.
 */
data class CreateTicketEventPurchasePlanResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("feature_plan_price")
    val featurePlanPrices: ArrayList<FeaturePlan> = ArrayList(),
    @SerializedName("ticket_price")
    val ticketPrices: ArrayList<TicketPlan> = ArrayList(),
    @SerializedName("distributor_price")
    val distributorPrices: ArrayList<DistributorPlan> = ArrayList()
)
