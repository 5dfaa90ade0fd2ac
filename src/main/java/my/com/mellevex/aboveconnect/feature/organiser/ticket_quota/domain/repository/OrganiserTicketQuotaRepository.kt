/*
 * Defines how ticket quota is fetched: a request goes in, and a Flow of DataResult-wrapped
 * responses comes out for the use case to pass on.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.data.dto.OrganiserTicketQuotaRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.data.dto.OrganiserTicketQuotaResponse

interface OrganiserTicketQuotaRepository {
    fun retrieveQuota(request: OrganiserTicketQuotaRequest): Flow<DataResult<OrganiserTicketQuotaResponse>>
}
