/*
 * Builds a merchant-info request from a user's id and token plus an event id. It passes the
 * request to the injected repository and returns the repository's flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.merchant.qr_code.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Merchant
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.merchant.qr_code.data.dto.MerchantQRCodeRequest
import my.com.mellevex.aboveconnect.feature.merchant.qr_code.data.dto.MerchantQRCodeResponse
import my.com.mellevex.aboveconnect.feature.merchant.qr_code.domain.repository.MerchantQRCodeRepository

class RetrieveMerchantInfoUseCase @Inject constructor(private val repository: MerchantQRCodeRepository) {

    /**
     * As an operator, the use case can be called like a function, for example useCase(user,
     * eventId).
     */
    operator fun invoke(
        user: User,
        eventId: String
    ): Flow<DataResult<MerchantQRCodeResponse>> {

        // Arguments are positional in the order user id, token, event id, the fixed "VIEW" string,
        // and a default Merchant.
        val request = MerchantQRCodeRequest(
            user.id,
            user.token,
            eventId,
            "VIEW",
            Merchant()
        )

        return repository.merchantInfo(request);
    }
}
