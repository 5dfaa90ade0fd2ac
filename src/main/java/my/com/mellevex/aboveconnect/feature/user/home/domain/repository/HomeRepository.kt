/*
 * Declares the home data source: a HomeRequest goes in, and results come back as a Flow of
 * DataResult values wrapping HomeResponse.
 */
package my.com.mellevex.aboveconnect.feature.user.home.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.user.home.data.dto.HomeRequest
import my.com.mellevex.aboveconnect.feature.user.home.data.dto.HomeResponse

interface HomeRepository {

    fun retrieveEvents(request: HomeRequest): Flow<DataResult<HomeResponse>>
}
