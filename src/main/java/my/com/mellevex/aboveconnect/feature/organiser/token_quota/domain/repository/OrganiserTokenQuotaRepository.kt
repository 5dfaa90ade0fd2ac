/*
 * Declares the contract for fetching an event's token quota, delivered as a flow of
 * DataResult-wrapped responses.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_quota.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.token_quota.data.dto.OrganiserTokenQuotaRequest
import my.com.mellevex.aboveconnect.feature.organiser.token_quota.data.dto.OrganiserTokenQuotaResponse

/**
 * Implementations get a fully built request, and callers collect the returned flow to receive its
 * results.
 */
interface OrganiserTokenQuotaRepository {
    /**
     * To retrieve quota for a particular event
     *
     * @return flow of response
     */
    fun retrieveQuota(request: OrganiserTokenQuotaRequest): Flow<DataResult<OrganiserTokenQuotaResponse>>
}
