/*
 * Defines the contract that both use cases call: each method takes a request that is already built
 * and returns a Flow of DataResult wrapping the matching response, so callers never touch the API
 * directly.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.data.dto.OrganiserApproveDistributorRequest
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.data.dto.OrganiserApproveDistributorResponse
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.data.dto.OrganiserViewDistributorRequest
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.data.dto.OrganiserViewDistributorResponse

interface OrganiserApproveDistributorRepository {
    /**
     * The single entry point for both approving and rejecting; the action string inside the
     * request decides which.
     */
    fun approveDistributor(request: OrganiserApproveDistributorRequest): Flow<DataResult<OrganiserApproveDistributorResponse>>

    fun retrieveDistributor(request: OrganiserViewDistributorRequest): Flow<DataResult<OrganiserViewDistributorResponse>>
}
