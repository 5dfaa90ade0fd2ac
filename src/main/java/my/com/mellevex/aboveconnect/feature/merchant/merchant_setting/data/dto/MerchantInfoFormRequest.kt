package my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.domain.models.Merchant

/**
 * Request DTO for merchant_info_form.php.
 *
 * Keys: user_id, session_token, event_id, action, form_data
 */
data class MerchantInfoFormRequest(
    @SerializedName("user_id")
    val userId: String = "",

    @SerializedName("session_token")
    val sessionToken: String = "",

    @SerializedName("event_id")
    val eventId: String = "",

    val action: String = "",

    @SerializedName("form_data")
    val formData: Merchant = Merchant()
)
