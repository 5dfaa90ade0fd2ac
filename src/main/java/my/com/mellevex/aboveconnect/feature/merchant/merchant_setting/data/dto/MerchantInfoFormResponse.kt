package my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Merchant
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Response DTO for merchant_info_form.php.
 *
 * Response keys:
 *   connection, session_status, user_detail, event,
 *   merchant_info, save_status (may be absent)
 */
data class MerchantInfoFormResponse(
    val connection: ResponseStatus = ResponseStatus(),

    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),

    @SerializedName("user_detail")
    val userDetail: User = User(),

    val event: Event = Event(),

    @SerializedName("merchant_info")
    val merchantInfo: Merchant = Merchant(),

    @SerializedName("save_status")
    val saveStatus: ResponseStatus? = null
)
