/*
 * Contract for fetching the general profile as a Flow of DataResult values wrapping the raw
 * response DTO.
 */
package my.com.mellevex.aboveconnect.feature.splash.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.splash.data.dto.GeneralProfileResponse

interface GeneralProfileRepository {

    fun generalProfile(): Flow<DataResult<GeneralProfileResponse>>

}
