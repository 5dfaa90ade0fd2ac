/*
 * Gson fills this from the merchant-list reply: connection and session status, user and event
 * details, and merchants grouped into pending, merchant and rejected lists.
 */
package my.com.mellevex.aboveconnect.feature.organiser.merchant.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Merchant
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and Gson keeps these
 * defaults for keys absent from the reply.
 */
data class OrganiserMerchantResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("pending_list")
    val pendingList: List<Merchant> = listOf(),
    @SerializedName("merchant_list")
    val merchantList: List<Merchant> = listOf(),
    @SerializedName("rejected_list")
    val rejectedList: List<Merchant> = listOf()
)
