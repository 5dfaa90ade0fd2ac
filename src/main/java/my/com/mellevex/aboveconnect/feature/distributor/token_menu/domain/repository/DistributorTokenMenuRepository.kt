/*
 * Declares the contract for fetching the distributor token menu: a request goes in, and a stream
 * of wrapped results comes back.
 */
package my.com.mellevex.aboveconnect.feature.distributor.token_menu.domain.repository

import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.distributor.token_menu.data.dto.DistributorTokenMenuRequest
import my.com.mellevex.aboveconnect.feature.distributor.token_menu.data.dto.DistributorTokenMenuResponse

interface DistributorTokenMenuRepository {

    /**
     * The result arrives as a Flow, so callers must collect it to get data.
     */
    fun retrieveEvent(request: DistributorTokenMenuRequest): Flow<DataResult<DistributorTokenMenuResponse>>
}
