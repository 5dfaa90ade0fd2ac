/*
 * Declares the data source that sends a join-as-distributor request.
 */
package my.com.mellevex.aboveconnect.feature.user.event.distributor.domain.repository

import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.user.event.distributor.data.dto.JoinAsDistributorRequest
import my.com.mellevex.aboveconnect.feature.user.event.distributor.data.dto.JoinAsDistributorResponse

interface JoinAsDistributorRepository {

    /**
     * Returns a Flow of DataResult that wraps the response. How many values it emits and how it
     * reports failures depend on the implementation.
     */
    fun joinAsDistributor(request: JoinAsDistributorRequest): Flow<DataResult<JoinAsDistributorResponse>>
}
