/*
 * Declares how to fetch an organiser's merchant list, delivered as a Flow of DataResult that
 * callers collect asynchronously.
 */
package my.com.mellevex.aboveconnect.feature.organiser.merchant.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.merchant.data.dto.OrganiserMerchantRequest
import my.com.mellevex.aboveconnect.feature.organiser.merchant.data.dto.OrganiserMerchantResponse

interface OrganiserMerchantRepository{
    fun retrieveMerchantList(request: OrganiserMerchantRequest): Flow<DataResult<OrganiserMerchantResponse>>
}
