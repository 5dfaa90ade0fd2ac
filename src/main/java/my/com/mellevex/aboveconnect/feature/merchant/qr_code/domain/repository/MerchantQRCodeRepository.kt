/*
 * Declares the contract for fetching merchant QR-code data, returning each result wrapped in
 * DataResult over a Flow.
 */
package my.com.mellevex.aboveconnect.feature.merchant.qr_code.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.merchant.qr_code.data.dto.MerchantQRCodeRequest
import my.com.mellevex.aboveconnect.feature.merchant.qr_code.data.dto.MerchantQRCodeResponse

interface MerchantQRCodeRepository {
    /**
     * Callers get results only by collecting the returned Flow.
     */
    fun merchantInfo(request: MerchantQRCodeRequest): Flow<DataResult<MerchantQRCodeResponse>>
}
