/*
 * Retrofit service for a two-step user-to-merchant wallet payment, with one preview call and one
 * transfer call. Each method sends its request DTO as the POST body and suspends until the reply
 * is converted into the matching response DTO.
 */
package my.com.mellevex.aboveconnect.feature.user.event.payment.data.remote

import my.com.mellevex.aboveconnect.feature.user.event.payment.data.dto.UserToMerchantPaymentPreviewRequest
import my.com.mellevex.aboveconnect.feature.user.event.payment.data.dto.UserToMerchantPaymentPreviewResponse
import my.com.mellevex.aboveconnect.feature.user.event.payment.data.dto.UserToMerchantPaymentRequest
import my.com.mellevex.aboveconnect.feature.user.event.payment.data.dto.UserToMerchantPaymentResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface UserToMerchantPaymentApi {
    /**
     * Preview endpoint; its request has the same fields as the transfer request.
     */
    @POST("wallet_preview_user_to_merchant.php")
    suspend fun walletPreviewUserToMerchant(
        @Body request: UserToMerchantPaymentPreviewRequest
    ): UserToMerchantPaymentPreviewResponse

    @POST("wallet_transfer_user_to_merchant.php")
    suspend fun walletTransferUserToMerchant(
        @Body request: UserToMerchantPaymentRequest
    ): UserToMerchantPaymentResponse
}
