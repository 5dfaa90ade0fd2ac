/*
 * Declares the contract for submitting a merchant join request, whose outcome arrives as a Flow of
 * DataResult wrapping the server's JoinAsMerchantResponse.
 */
package my.com.mellevex.aboveconnect.feature.user.event.merchant.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.user.event.merchant.data.dto.JoinAsMerchantRequest
import my.com.mellevex.aboveconnect.feature.user.event.merchant.data.dto.JoinAsMerchantResponse

interface JoinAsMerchantRepository {

    fun joinAsMerchant(request: JoinAsMerchantRequest): Flow<DataResult<JoinAsMerchantResponse>>
}
