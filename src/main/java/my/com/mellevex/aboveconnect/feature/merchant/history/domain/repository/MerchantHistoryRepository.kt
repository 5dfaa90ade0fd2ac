/*
 * Defines the contract for fetching merchant sales history as a stream of DataResult-wrapped
 * responses.
 */
package my.com.mellevex.aboveconnect.feature.merchant.history.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.merchant.history.data.dto.MerchantHistoryRequest
import my.com.mellevex.aboveconnect.feature.merchant.history.data.dto.MerchantHistoryResponse

interface MerchantHistoryRepository {
    /**
     * How many results are emitted, and when, depends on the implementing class.
     */
    fun retrieveSales(request: MerchantHistoryRequest): Flow<DataResult<MerchantHistoryResponse>>
}
