/*
 * Defines the data contract the use cases depend on: each call takes a fully built request object
 * and returns a Flow of DataResult, which callers collect to receive the wrapped outcome of the
 * remote call.
 */
package my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.dto.DistributorApproveDistributorRequest
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.dto.DistributorApproveDistributorResponse
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.dto.DistributorViewDistributorRequest
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.dto.DistributorViewDistributorResponse

interface DistributorApproveDistributorRepository {

    /**
     * Takes a ready request; the use case has already filled in the user's credentials, the ids
     * and the action.
     */
    fun approveDistributor(request: DistributorApproveDistributorRequest): Flow<DataResult<DistributorApproveDistributorResponse>>
    fun retrieveDistributor(request: DistributorViewDistributorRequest): Flow<DataResult<DistributorViewDistributorResponse>>
}
