/*
 * Exposes the repository's general profile stream as an invokable use case, adding no logic of its
 * own between caller and repository.
 */
package my.com.mellevex.aboveconnect.feature.splash.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.splash.data.dto.GeneralProfileResponse
import my.com.mellevex.aboveconnect.feature.splash.domain.repository.GeneralProfileRepository

class GeneralProfileUseCase @Inject constructor(
    private val repository: GeneralProfileRepository
) {
    /**
     * Returns the repository's Flow unchanged, so mapping, errors and threading are all decided by
     * the repository.
     */
    operator fun invoke(): Flow<DataResult<GeneralProfileResponse>> = repository.generalProfile()
}
