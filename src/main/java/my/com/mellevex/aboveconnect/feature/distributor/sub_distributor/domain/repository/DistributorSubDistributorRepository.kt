package my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.domain.repository

import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.data.dto.DistributorSubDistributorRequest
import my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.data.dto.DistributorSubDistributorResponse

interface DistributorSubDistributorRepository {

    /**
     * Takes a request and reports results as a Flow of DataResult values rather than one
     * return.
     */
    fun retrieveSubDistributorList(
        request: DistributorSubDistributorRequest
    ): Flow<DataResult<DistributorSubDistributorResponse>>
}
